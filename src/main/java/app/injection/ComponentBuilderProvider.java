package app.injection;

public final class ComponentBuilderProvider implements javax.inject.Provider<Object> {
   @Override
   public final Object get() {
      // Returns a new RetainedLifecycleImpl on every call; nothing is cached here.
      return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
   }
}
