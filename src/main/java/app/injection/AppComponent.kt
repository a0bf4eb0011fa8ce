/*
 * Holds one provider per app dependency, each made by providerFor from this component and a
 * numeric id. ProviderFactory.get maps those ids to construction code that reads sibling providers
 * from these fields, so a repository id pulls in its DAO, which pulls in the Room database. Kotlin
 * initializes the fields in declaration order, and the three alias fields at the end copy
 * references from fields above them. The companion's applicationContext is how the factory obtains
 * a non-null application Context from appModule.
 */
package app.injection

import android.content.Context
import common.providerFor
import dagger.internal.Preconditions
import generated.ProviderContract
import javax.inject.Provider
import managers.InjectorContract
import modules.AppModule
import util.unwrapApplication

class AppComponent(
    @JvmField
    val appModule: AppModule
) :
    AppComponentContract, ProviderContract, InjectorContract {
    val self = this

    /**
     * Ids do not follow declaration order, and each one must equal the case in ProviderFactory.get
     * that builds this type; otherwise the cast there throws ClassCastException.
     */
    @JvmField
    val firebaseAnalytics: Provider<*> = providerFor(this, 1)

    @JvmField
    val screenDependencies: Provider<*> = providerFor(this, 0)

    @JvmField
    val roomDatabase: Provider<*> = providerFor(this, 4)

    @JvmField
    val clientDao: Provider<*> = providerFor(this, 3)

    @JvmField
    val clientRepository: Provider<*> = providerFor(this, 2)

    @JvmField
    val remoteConfigManager: Provider<*> = providerFor(this, 5)

    @JvmField
    val datastoreManager: Provider<*> = providerFor(this, 6)

    @JvmField
    val itemDao: Provider<*> = providerFor(this, 8)

    @JvmField
    val itemRepository: Provider<*> = providerFor(this, 7)

    @JvmField
    val customerDao: Provider<*> = providerFor(this, 10)

    @JvmField
    val customerRepository: Provider<*> = providerFor(this, 9)

    @JvmField
    val templateDao: Provider<*> = providerFor(this, 12)

    @JvmField
    val templateRepository: Provider<*> = providerFor(this, 11)

    @JvmField
    val productDao: Provider<*> = providerFor(this, 14)

    @JvmField
    val productRepository: Provider<*> = providerFor(this, 13)

    @JvmField
    val taxDao: Provider<*> = providerFor(this, 16)

    @JvmField
    val taxRepository: Provider<*> = providerFor(this, 15)

    @JvmField
    val apiInterceptor: Provider<*> = providerFor(this, 21)

    @JvmField
    val loggingInterceptor: Provider<*> = providerFor(this, 22)

    @JvmField
    val okHttpClient: Provider<*> = providerFor(this, 20)

    @JvmField
    val retrofit: Provider<*> = providerFor(this, 19)

    @JvmField
    val templateService: Provider<*> = providerFor(this, 18)

    @JvmField
    val invoiceTemplateDao: Provider<*> = providerFor(this, 23)

    @JvmField
    val invoiceTemplateRepository: Provider<*> = providerFor(this, 17)

    @JvmField
    val signatureDao: Provider<*> = providerFor(this, 25)

    @JvmField
    val signatureRepository: Provider<*> = providerFor(this, 24)

    @JvmField
    val billingManager: Provider<*> = providerFor(this, 26)

    @JvmField
    val adsManager: Provider<*> = providerFor(this, 27)

    /** SwitchingProvider reads the signature repository, the billing manager and the ads manager under these names. */
    @JvmField
    val companyRepository: Provider<*> = signatureRepository

    /**
     * These aliases copy the provider reference when the component is constructed, so they must
     * stay below billingManager and adsManager; if moved above them, they would capture null.
     */
    @JvmField
    val settingsStore: Provider<*> = billingManager

    @JvmField
    val remoteConfigStore: Provider<*> = adsManager

    companion object {
        /**
         * Resolves the application context from the module of [component].
         */
        @JvmStatic
        fun applicationContext(component: AppComponent): Context {
            // checkNotNullFromProvides throws NullPointerException when unwrapApplication yields
            // null, so the method either returns the application context of the unwrapped value or
            // throws.
            val context = component.appModule.context.unwrapApplication()
            Preconditions.checkNotNullFromProvides(context)
            return context.applicationContext
        }
    }
}
