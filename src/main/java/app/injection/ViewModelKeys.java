/*
 * Acts as the activity-level injector: it reports which view model classes have providers and
 * fills MainActivity's dependencies from the app component. It keeps both the app component and
 * the activity retained component, but only the app component is read by the methods here.
 */
package app.injection;

import app.ui.navigation.ActivityInjector;

public final class ViewModelKeys
      implements
      ActivityInjector,
      app.viewmodel.ViewModelFactoryEntryPoint,
      dagger.hilt.internal.GeneratedComponent {
   public final AppComponent appComponent;
   public final ActivityRetainedComponentImpl activityRetainedComponent;

   public ViewModelKeys(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
   }

   // Class names of the view models this component can create
   public final java.util.Set<String> keys() {
      // Set.of returns an unmodifiable set and throws IllegalArgumentException on a duplicate
      // name; the 21 names follow ids 0 to 20 of SwitchingProvider, so a new view model needs a
      // name here as well as its own provider and case.
      return java.util.Set.of("com.lorririo.invoicemaker.ui.screens.bank_info.BankInfoVm", "com.lorririo.invoicemaker.ui.compose_utils.BottomAppBarVm", "com.lorririo.invoicemaker.ui.screens.business.BusinessVm", "com.lorririo.invoicemaker.ui.screens.clients.ClientVm", "com.lorririo.invoicemaker.ui.screens.create_business.CreateBusinessVm", "com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm", "com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm", "com.lorririo.invoicemaker.ui.screens.create_product.CreateProductVm", "com.lorririo.invoicemaker.ui.screens.create_signature.CreateSignatureVm", "com.lorririo.invoicemaker.ui.screens.etimates.EstimateVm", "com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm", "com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm", "com.lorririo.invoicemaker.ui.screens.invoices.InvoiceVm", "com.lorririo.invoicemaker.ui.screens.language.LanguageVm", "com.lorririo.invoicemaker.ui.MainVm", "com.lorririo.invoicemaker.ui.screens.on_boarding.OnBoardingVm", "com.lorririo.invoicemaker.ui.screens.premium.PremiumVm", "com.lorririo.invoicemaker.ui.screens.products.ProductVm", "com.lorririo.invoicemaker.ui.screens.setting.SettingVm",
            "com.lorririo.invoicemaker.ui.screens.signature.SignaturesVm", "com.lorririo.invoicemaker.ui.screens.template.TemplateVm");
   }

   /** Sets MainActivity's @Inject fields: the analytics hub is the app-wide one. */
   @Override
   public final void injectMainActivity(com.lorririo.invoicemaker.ui.MainActivity activity) {
      // One ScreenDependencies object is fetched and given to both the activity and its Navigator,
      // so both see the same instance; AppHolder is created anew on each injection.
      config.ScreenDependencies screenDependencies = (config.ScreenDependencies) appComponent.screenDependencies.get();
      activity.setConfigHolder(screenDependencies);
      activity.setAppHolder(new core.AppHolder());
      activity.setNavigator(new mainscreen.Navigator(screenDependencies));
   }
}
