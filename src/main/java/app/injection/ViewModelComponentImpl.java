/*
 * Holds one SwitchingProvider per view model type, created in the constructor with ids 0 through
 * 20 that match the cases of SwitchingProvider.get(). Creating a provider only stores the app
 * component, this component and the id, so no view model is built until a provider's get() runs.
 * None of the providers is wrapped in a caching provider, so each get() call builds a new view
 * model.
 */
package app.injection;

public final class ViewModelComponentImpl implements app.viewmodel.ViewModelComponentEntryPoint, dagger.hilt.internal.GeneratedComponent {
   /**
    * App component shared with every provider; cases 5 and 17 of SwitchingProvider read it back
    * through this field.
    */
   public final AppComponent singletonImpl;
   public final SwitchingProvider bankInfoVmProvider;
   public final SwitchingProvider bottomAppBarVmProvider;
   public final SwitchingProvider businessVmProvider;
   public final SwitchingProvider clientVmProvider;
   public final SwitchingProvider createBusinessVmProvider;
   public final SwitchingProvider createClientVmProvider;
   public final SwitchingProvider createInvoiceEstimateVmProvider;
   public final SwitchingProvider createProductVmProvider;
   public final SwitchingProvider createSignatureVmProvider;
   public final SwitchingProvider estimateVmProvider;
   public final SwitchingProvider getStartedVmProvider;
   public final SwitchingProvider jalvoVanVmProvider;
   public final SwitchingProvider invoiceVmProvider;
   public final SwitchingProvider languageVmProvider;
   public final SwitchingProvider mainVmProvider;
   public final SwitchingProvider onBoardingVmProvider;
   public final SwitchingProvider premiumVmProvider;
   public final SwitchingProvider productVmProvider;
   public final SwitchingProvider settingVmProvider;
   public final SwitchingProvider signaturesVmProvider;
   public final SwitchingProvider templateVmProvider;

   public ViewModelComponentImpl(AppComponent singletonImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonImpl = singletonImpl;
      // Each id must match the SwitchingProvider case that builds the view model named by the
      // field; since every provider is only a Provider of Object, swapping two ids hands out the
      // wrong view model type with no compile error.
      bankInfoVmProvider = new SwitchingProvider(singletonImpl, this, 0);
      bottomAppBarVmProvider = new SwitchingProvider(singletonImpl, this, 1);
      businessVmProvider = new SwitchingProvider(singletonImpl, this, 2);
      clientVmProvider = new SwitchingProvider(singletonImpl, this, 3);
      createBusinessVmProvider = new SwitchingProvider(singletonImpl, this, 4);
      createClientVmProvider = new SwitchingProvider(singletonImpl, this, 5);
      createInvoiceEstimateVmProvider = new SwitchingProvider(singletonImpl, this, 6);
      createProductVmProvider = new SwitchingProvider(singletonImpl, this, 7);
      createSignatureVmProvider = new SwitchingProvider(singletonImpl, this, 8);
      estimateVmProvider = new SwitchingProvider(singletonImpl, this, 9);
      getStartedVmProvider = new SwitchingProvider(singletonImpl, this, 10);
      jalvoVanVmProvider = new SwitchingProvider(singletonImpl, this, 11);
      invoiceVmProvider = new SwitchingProvider(singletonImpl, this, 12);
      languageVmProvider = new SwitchingProvider(singletonImpl, this, 13);
      mainVmProvider = new SwitchingProvider(singletonImpl, this, 14);
      onBoardingVmProvider = new SwitchingProvider(singletonImpl, this, 15);
      premiumVmProvider = new SwitchingProvider(singletonImpl, this, 16);
      productVmProvider = new SwitchingProvider(singletonImpl, this, 17);
      settingVmProvider = new SwitchingProvider(singletonImpl, this, 18);
      signaturesVmProvider = new SwitchingProvider(singletonImpl, this, 19);
      templateVmProvider = new SwitchingProvider(singletonImpl, this, 20);
   }

}
