/*
 * Creates view models in one of two modes chosen by kind. Kind 0 builds a view-model component
 * from stored app and activity-retained components, looks the requested class name up in a
 * name-to-provider map and in the assisted-factory map, and then builds the model through the
 * provider or through a creation callback taken from CreationExtras. Models built this way are
 * each given a closeable tied to a fresh PendingClosables. Any other kind ignores the requested
 * class and returns an ActivityRetainedViewModel over a new activity-retained component built from
 * the application's component.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function1;

import dagger.internal.MapBuilder;


import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.SavedStateHandleSupport;

import dagger.hilt.android.internal.Contexts;

import androidx.activity.ComponentActivity;



import dagger.hilt.EntryPoints;

import java.io.Closeable;

import javax.inject.Provider;


import app.injection.ActivityRetainedComponentImpl;

import app.injection.AppComponent;

import app.injection.ViewModelComponentImpl;


public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * kind selects the branch in create; source is an InvoiceEstimateProductItem for kind 0 and a
     * ComponentActivity for any other kind.
     */
    public final int kind;
    public final Object source;

    public ViewModelFactory(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        switch (this.kind) {
            case 0:
                // A new PendingClosables is made per create call, so models never share one.
                final PendingClosables pendingClosables = new PendingClosables();
                InvoiceEstimateProductItem invoiceEstimateProductItem = (InvoiceEstimateProductItem) this.source;
                // The returned handle is not kept; the call still throws if extras lack the owner
                // entries the library needs.
                SavedStateHandleSupport.createSavedStateHandle(extras);
                Class<ViewModelComponentEntryPoint> cls = ViewModelComponentEntryPoint.class;
                // A fresh view-model component is built on every call, so providers from different
                // calls do not share component scope.
                ViewModelComponentImpl viewModelComponentImpl = new ViewModelComponentImpl((AppComponent) invoiceEstimateProductItem.appComponent, (ActivityRetainedComponentImpl) invoiceEstimateProductItem.activityRetainedComponent);
                ViewModelComponentImpl viewModelComponentImpl2 = (ViewModelComponentImpl) ((ViewModelComponentEntryPoint) EntryPoints.get(viewModelComponentImpl, cls));
                // getClass() only forces a NullPointerException if the entry point came back null.
                viewModelComponentImpl2.getClass();
                // Capacity 21 matches the 21 entries put below.
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(21);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.bank_info.BankInfoVm", viewModelComponentImpl2.bankInfoVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.compose_utils.BottomAppBarVm", viewModelComponentImpl2.bottomAppBarVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.business.BusinessVm", viewModelComponentImpl2.businessVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.clients.ClientVm", viewModelComponentImpl2.clientVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.create_business.CreateBusinessVm", viewModelComponentImpl2.createBusinessVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm", viewModelComponentImpl2.createClientVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm", viewModelComponentImpl2.createInvoiceEstimateVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.create_product.CreateProductVm", viewModelComponentImpl2.createProductVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.create_signature.CreateSignatureVm", viewModelComponentImpl2.createSignatureVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.etimates.EstimateVm", viewModelComponentImpl2.estimateVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm", viewModelComponentImpl2.getStartedVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm", viewModelComponentImpl2.jalvoVanVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.invoices.InvoiceVm", viewModelComponentImpl2.invoiceVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.language.LanguageVm", viewModelComponentImpl2.languageVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.MainVm", viewModelComponentImpl2.mainVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.on_boarding.OnBoardingVm", viewModelComponentImpl2.onBoardingVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.premium.PremiumVm", viewModelComponentImpl2.premiumVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.products.ProductVm", viewModelComponentImpl2.productVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.setting.SettingVm", viewModelComponentImpl2.settingVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.signature.SignaturesVm", viewModelComponentImpl2.signaturesVmProvider);
                mapBuilder.put("com.lorririo.invoicemaker.ui.screens.template.TemplateVm", viewModelComponentImpl2.templateVmProvider);
                // provider is null when the requested class name is not among the 21 keys.
                Provider provider = (Provider) mapBuilder.build().get(modelClass.getName());
                Function1 function1 = (Function1) extras.get(HiltViewModelFactory.creators);
                ViewModelComponentEntryPoint viewModelComponentEntryPoint = (ViewModelComponentEntryPoint) EntryPoints.get(viewModelComponentImpl, cls);
                viewModelComponentEntryPoint.getClass();
                // Looks up an assisted factory by the same class name; the outcome follows from
                // which of factory, provider and callback are present.
                Object obj = ViewModelAssistedMap.factories.get(modelClass.getName());
                if (obj == null) {
                    // No assisted factory but a callback was supplied: the callback has nothing to
                    // receive, so this is rejected.
                    if (function1 != null) {
                        throw new IllegalStateException("Found creation callback but class " + modelClass.getName() + " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    // Plain path, for example a class present in the map with no callback:
                    // provider.get() builds it.
                    if (provider != null) {
                        ViewModel viewModel = (ViewModel) provider.get();
                        // Each built model gets pendingClosables.drainOnMainThread as a closeable,
                        // which throws unless run on the main thread.
                        Closeable closeable = pendingClosables::drainOnMainThread;
                        viewModel.addCloseable(closeable);
                        return viewModel;
                    }
                    throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                }
                // A class registered as both plain and assisted is treated as a binding error.
                if (provider != null) {
                    throw new AssertionError("Found the @HiltViewModel-annotated class " + modelClass.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                }
                if (function1 != null) {
                    // The callback receives the assisted factory and returns the model.
                    ViewModel viewModel2 = (ViewModel) function1.invoke(obj);
                    Closeable closeable2 = pendingClosables::drainOnMainThread;
                    viewModel2.addCloseable(closeable2);
                    return viewModel2;
                }
                // Reached when an assisted factory exists but extras carry no callback under
                // HiltViewModelFactory.creators.
                throw new IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.");
            default:
                // Any kind other than 0 lands here; modelClass and extras are not consulted.
                Class<ActivityRetainedEntryPoint> cls2 = ActivityRetainedEntryPoint.class;
                ComponentActivity activity = (ComponentActivity) this.source;
                // Unwraps the activity's application context to the Application, whose component
                // provides the entry point.
                Object unwrapApplication = Contexts.getApplication(activity.getApplicationContext());
                Object unwrapComponent = EntryPoints.get(unwrapApplication, cls2);
                // getSelf() yields the app component the new activity-retained component is built
                // from.
                AppComponent appComponent = ((AppComponent) ((ActivityRetainedEntryPoint) unwrapComponent)).getSelf();
                final ActivityRetainedComponentImpl activityRetainedComponentImpl = new ActivityRetainedComponentImpl(appComponent);
                return new ActivityRetainedViewModel(activityRetainedComponentImpl);
        }
    }
}
