package app.injection;

public final class ComponentBuilderProvider implements l6.a_2 {
   @Override
   public final Object get() {
      // Returns a new g6.h_2 on every call; nothing is cached here.
      return new g6.h_2();
   }
}
