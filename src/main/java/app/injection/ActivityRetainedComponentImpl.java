package app.injection;

public final class ActivityRetainedComponentImpl implements h6.a_2, h6.e_2, j6.a_2 {
   public final AppComponent appComponent;
   public final ActivityRetainedComponentImpl componentSelf;
   public final l6.a_2 builderProvider;

   /**
    * componentSelf always refers to this instance, and each instance wraps its own
    * ComponentBuilderProvider.
    */
   public ActivityRetainedComponentImpl(AppComponent appComponent) {
      componentSelf = this;
      this.appComponent = appComponent;
      builderProvider = k6.a_2.a(new ComponentBuilderProvider());
   }

}
