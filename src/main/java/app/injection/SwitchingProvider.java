/*
 * Builds view models on demand: each instance carries a fixed integer id, and get() switches on it
 * to construct one view model type from dependencies pulled out of the app component's providers.
 * ViewModelComponentImpl creates one instance per id from 0 to 20, so the case numbers here and
 * the ids assigned there must stay in step, and ViewModelKeys lists the class names in the same
 * order. No case caches its result, so every successful get() returns a new view model, while the
 * dependencies are shared or not as the app component's providers decide. An id outside 0 to 20
 * reaches the default branch and fails.
 */
package app.injection;

import android.content.Context;

import com.lorririo.invoicemaker.ui.MainVm;
import com.lorririo.invoicemaker.ui.compose_utils.BottomAppBarVm;
import com.lorririo.invoicemaker.ui.screens.bank_info.BankInfoVm;
import com.lorririo.invoicemaker.ui.screens.business.BusinessVm;
import com.lorririo.invoicemaker.ui.screens.clients.ClientVm;
import com.lorririo.invoicemaker.ui.screens.create_business.CreateBusinessVm;
import com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm;
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm;
import com.lorririo.invoicemaker.ui.screens.create_product.CreateProductVm;
import com.lorririo.invoicemaker.ui.screens.create_signature.CreateSignatureVm;
import com.lorririo.invoicemaker.ui.screens.etimates.EstimateVm;
import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm;
import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm;
import com.lorririo.invoicemaker.ui.screens.invoices.InvoiceVm;
import com.lorririo.invoicemaker.ui.screens.language.LanguageVm;
import com.lorririo.invoicemaker.ui.screens.on_boarding.OnBoardingVm;
import com.lorririo.invoicemaker.ui.screens.premium.PremiumVm;
import com.lorririo.invoicemaker.ui.screens.products.ProductVm;
import com.lorririo.invoicemaker.ui.screens.setting.SettingVm;
import com.lorririo.invoicemaker.ui.screens.signature.SignaturesVm;
import com.lorririo.invoicemaker.ui.screens.template.TemplateVm;

import ads.AdsManager;
import app.autofill.AppHelpers;
import app.billing.BillingManager;
import bankinfo.BankInfoRepository;
import business.BusinessRepository;
import app.data.client.ClientRepository;
import app.data.dao.ClientDaoHolder;
import app.data.dao.ItemDaoHolderC;
import estimate.UseCaseBundle;
import invoice.ItemUseCases;
import product.ProductRepository;
import app.data.signature.SignatureRepository;
import app.data.template.TemplateRepository;
import datastore.DatastoreManager;
import app.remoteconfig.RemoteConfigManager;

/**
 * One class serves all view model types, so a caller can't tell from the type which view model it
 * will get; only the id decides.
 */
public final class SwitchingProvider implements javax.inject.Provider<Object> {
   /**
    * App component whose providers supply most constructor arguments; every case except 5 reads it
    * directly.
    */
   public final AppComponent singletonImpl;
   /**
    * Owning view model component; only cases 5 and 17 use it, reaching its app component for the
    * objects they wrap in new repositories.
    */
   public final ViewModelComponentImpl viewModelImpl;
   /**
    * Selects the switch case; it is fixed at construction, so a given instance always builds the
    * same view model type.
    */
   public final int id;

   public SwitchingProvider(AppComponent singletonImpl, ViewModelComponentImpl viewModelImpl, int id) {
      this.singletonImpl = singletonImpl;
      this.viewModelImpl = viewModelImpl;
      this.id = id;
   }

   // Creates the view model selected by id
   @Override
   public final Object get() {
      ViewModelComponentImpl viewModelImpl = this.viewModelImpl;
      AppComponent singletonImpl = this.singletonImpl;
      int id = this.id;
      switch (id) {
         case 0:
            // Every case that needs a Context reads it from appModule.a and passes it through
            // requireNonNullProvided before handing it to the constructor.
            Context context = singletonImpl.appModule.a;
            AppHelpers.requireNonNullProvided(context);
            // The cast fixes the type: if the provider behind itemRepository returns anything
            // other than a BankInfoRepository, get() fails here with a ClassCastException.
            BankInfoRepository bankInfoRepository = (BankInfoRepository)singletonImpl.itemRepository.get();
            return new BankInfoVm(context, bankInfoRepository);
         case 1:
            RemoteConfigManager remoteConfigManager = (RemoteConfigManager)singletonImpl.remoteConfigManager.get();
            DatastoreManager datastoreManager = (DatastoreManager)singletonImpl.datastoreManager.get();
            // The constructor takes the datastore manager first and the remote config manager
            // second, the reverse of the order they are fetched.
            return new BottomAppBarVm(datastoreManager, remoteConfigManager);
         case 2:
            context = singletonImpl.appModule.a;
            AppHelpers.requireNonNullProvided(context);
            BusinessRepository businessRepository = (BusinessRepository)singletonImpl.customerRepository.get();
            return new BusinessVm(context, businessRepository);
         case 3:
            context = singletonImpl.appModule.a;
            AppHelpers.requireNonNullProvided(context);
            // The client repository comes from the provider stored as productRepository; the cast,
            // not the field name, decides what type is expected.
            ClientRepository clientRepository = (ClientRepository)singletonImpl.productRepository.get();
            return new ClientVm(context, clientRepository);
         case 4:
            businessRepository = (BusinessRepository)singletonImpl.customerRepository.get();
            return new CreateBusinessVm(businessRepository);
         case 5:
            // Unlike case 3, this wraps the object from productDao in a new ClientRepository, so
            // each CreateClientVm gets its own repository rather than whatever the
            // productRepository provider returns.
            clientRepository = new ClientRepository((ClientDaoHolder)viewModelImpl.singletonImpl.productDao.get());
            return new CreateClientVm(clientRepository);
         case 6:
            context = singletonImpl.appModule.a;
            AppHelpers.requireNonNullProvided(context);
            datastoreManager = (DatastoreManager)singletonImpl.datastoreManager.get();
            ProductRepository productRepository = (ProductRepository)singletonImpl.templateRepository.get();
            ItemUseCases invoiceRepository = (ItemUseCases)singletonImpl.clientRepository.get();
            UseCaseBundle estimateRepository = (UseCaseBundle)singletonImpl.taxRepository.get();
            TemplateRepository templateRepository = (TemplateRepository)singletonImpl.invoiceTemplateRepository.get();
            BankInfoRepository item = (BankInfoRepository)singletonImpl.itemRepository.get();
            // Seven arguments in the constructor's order; item comes from the same itemRepository
            // provider that case 0 uses.
            return new CreateInvoiceEstimateVm(context, datastoreManager, productRepository, invoiceRepository, estimateRepository, templateRepository, item);
         case 7:
            context = singletonImpl.appModule.a;
            AppHelpers.requireNonNullProvided(context);
            datastoreManager = (DatastoreManager)singletonImpl.datastoreManager.get();
            productRepository = (ProductRepository)singletonImpl.templateRepository.get();
            return new CreateProductVm(context, datastoreManager, productRepository);
         case 8:
            SignatureRepository signatureRepository = (SignatureRepository)singletonImpl.companyRepository.get();
            return new CreateSignatureVm(signatureRepository);
         case 9:
            estimateRepository = (UseCaseBundle)singletonImpl.taxRepository.get();
            return new EstimateVm(estimateRepository);
         case 10:
            context = singletonImpl.appModule.a;
            AppHelpers.requireNonNullProvided(context);
            datastoreManager = (DatastoreManager)singletonImpl.datastoreManager.get();
            remoteConfigManager = (RemoteConfigManager)singletonImpl.remoteConfigManager.get();
            // The billing and ads managers come from providers named settingsStore and
            // remoteConfigStore; the casts on these two lines set the expected types.
            BillingManager inAppPurchaseManager = (BillingManager)singletonImpl.settingsStore.get();
            AdsManager appOpenSplashAdManager = (AdsManager)singletonImpl.remoteConfigStore.get();
            return new GetStartedVm(context, datastoreManager, remoteConfigManager, inAppPurchaseManager, appOpenSplashAdManager);
         case 11:
            context = singletonImpl.appModule.a;
            AppHelpers.requireNonNullProvided(context);
            datastoreManager = (DatastoreManager)singletonImpl.datastoreManager.get();
            return new JalvoVanVm(context, datastoreManager);
         case 12:
            datastoreManager = (DatastoreManager)singletonImpl.datastoreManager.get();
            invoiceRepository = (ItemUseCases)singletonImpl.clientRepository.get();
            return new InvoiceVm(datastoreManager, invoiceRepository);
         case 13:
            remoteConfigManager = (RemoteConfigManager)singletonImpl.remoteConfigManager.get();
            datastoreManager = (DatastoreManager)singletonImpl.datastoreManager.get();
            return new LanguageVm(datastoreManager, remoteConfigManager);
         case 14:
            templateRepository = (TemplateRepository)singletonImpl.invoiceTemplateRepository.get();
            datastoreManager = (DatastoreManager)singletonImpl.datastoreManager.get();
            remoteConfigManager = (RemoteConfigManager)singletonImpl.remoteConfigManager.get();
            return new MainVm(templateRepository, datastoreManager, remoteConfigManager);
         case 15:
            datastoreManager = (DatastoreManager)singletonImpl.datastoreManager.get();
            remoteConfigManager = (RemoteConfigManager)singletonImpl.remoteConfigManager.get();
            return new OnBoardingVm(datastoreManager, remoteConfigManager);
         case 16:
            datastoreManager = (DatastoreManager)singletonImpl.datastoreManager.get();
            remoteConfigManager = (RemoteConfigManager)singletonImpl.remoteConfigManager.get();
            BillingManager billingManager = (BillingManager)singletonImpl.settingsStore.get();
            return new PremiumVm(datastoreManager, remoteConfigManager, billingManager);
         case 17:
            context = singletonImpl.appModule.a;
            AppHelpers.requireNonNullProvided(context);
            datastoreManager = (DatastoreManager)singletonImpl.datastoreManager.get();
            // Same pattern as case 5: a new ProductRepository around the templateDao object,
            // whereas case 7 takes its ProductRepository from the templateRepository provider.
            ItemDaoHolderC itemDaoHolder = (ItemDaoHolderC)viewModelImpl.singletonImpl.templateDao.get();
            productRepository = new ProductRepository(itemDaoHolder);
            return new ProductVm(context, datastoreManager, productRepository);
         case 18:
            context = singletonImpl.appModule.a;
            AppHelpers.requireNonNullProvided(context);
            // Only the context is needed, so no provider is called.
            return new SettingVm(context);
         case 19:
            signatureRepository = (SignatureRepository)singletonImpl.companyRepository.get();
            return new SignaturesVm(signatureRepository);
         case 20:
            datastoreManager = (DatastoreManager)singletonImpl.datastoreManager.get();
            templateRepository = (TemplateRepository)singletonImpl.invoiceTemplateRepository.get();
            return new TemplateVm(datastoreManager, templateRepository);
         default:
            // The bad id becomes the assertion message; for example, an instance built with id 21
            // throws AssertionError(21) with message "21".
            throw new AssertionError(id);
      }
   }
}
