package app.injection

import android.content.Context
import common.providerFor
import dagger.internal.Preconditions
import generated.ProviderContract
import javax.inject.Provider
import managers.InjectorContract
import modules.AppModule
import util.unwrapApplication

/**
 * Each provider is bound by a numeric id that ProviderFactory.get maps to a dependency; the id,
 * not declaration order, selects what is built.
 */
class AppComponent(
    val appModule: AppModule
) :
    AppComponentContract, ProviderContract, InjectorContract {
    val self = this

    /**
     * Changing an id here requires changing the matching branch in ProviderFactory.get.
     */
    val firebaseAnalytics: Provider<*> = providerFor(this, 1)

    val screenDependencies: Provider<*> = providerFor(this, 0)

    val roomDatabase: Provider<*> = providerFor(this, 4)

    val clientDao: Provider<*> = providerFor(this, 3)

    val clientRepository: Provider<*> = providerFor(this, 2)

    val remoteConfigManager: Provider<*> = providerFor(this, 5)

    val datastoreManager: Provider<*> = providerFor(this, 6)

    val itemDao: Provider<*> = providerFor(this, 8)

    val itemRepository: Provider<*> = providerFor(this, 7)

    val customerDao: Provider<*> = providerFor(this, 10)

    val customerRepository: Provider<*> = providerFor(this, 9)

    val templateDao: Provider<*> = providerFor(this, 12)

    val templateRepository: Provider<*> = providerFor(this, 11)

    val productDao: Provider<*> = providerFor(this, 14)

    val productRepository: Provider<*> = providerFor(this, 13)

    val taxDao: Provider<*> = providerFor(this, 16)

    val taxRepository: Provider<*> = providerFor(this, 15)

    val apiInterceptor: Provider<*> = providerFor(this, 21)

    val loggingInterceptor: Provider<*> = providerFor(this, 22)

    val okHttpClient: Provider<*> = providerFor(this, 20)

    val retrofit: Provider<*> = providerFor(this, 19)

    val templateService: Provider<*> = providerFor(this, 18)

    val invoiceTemplateDao: Provider<*> = providerFor(this, 23)

    val invoiceTemplateRepository: Provider<*> = providerFor(this, 17)

    val signatureDao: Provider<*> = providerFor(this, 25)

    val signatureRepository: Provider<*> = providerFor(this, 24)

    val billingManager: Provider<*> = providerFor(this, 26)

    val adsManager: Provider<*> = providerFor(this, 27)

    companion object {
        /**
         * Resolves the application context from the module of [component].
         */
        @JvmStatic
        fun applicationContext(component: AppComponent): Context {
            // checkNotNullFromProvides throws NullPointerException if no context could be
            // resolved.
            val context = component.appModule.context.unwrapApplication()
            Preconditions.checkNotNullFromProvides(context)
            // Returning the application context keeps long-lived dependencies from holding a
            // shorter-lived context.
            return context.applicationContext
        }
    }
}
