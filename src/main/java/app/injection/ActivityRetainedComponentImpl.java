/*
 * Holds the app component and a self reference, and wraps ComponentBuilderProvider in Dagger's
 * DoubleCheck so builderProvider caches the first RetainedLifecycleImpl and returns it on every
 * later call.
 */
package app.injection;

public final class ActivityRetainedComponentImpl implements dagger.hilt.internal.GeneratedComponent {
   public final AppComponent appComponent;
   public final ActivityRetainedComponentImpl componentSelf;
   public final javax.inject.Provider<Object> builderProvider;

   public ActivityRetainedComponentImpl(AppComponent appComponent) {
      componentSelf = this;
      this.appComponent = appComponent;
      builderProvider = dagger.internal.DoubleCheck.provider(new ComponentBuilderProvider());
   }

}
