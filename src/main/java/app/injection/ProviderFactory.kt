/*
 * Builds the object behind one numeric provider id of an AppComponent, fetching each dependency
 * through the component's provider fields and casting it to the type the constructor needs. One
 * instance serves one id, and each call to get runs that id's construction code again; whether
 * results are reused depends on how providerFor wraps the factory. Requests chain through the
 * component: the invoice template repository (17) asks for the template service (18), which asks
 * for Retrofit (19), which asks for the OkHttp client (20), which asks for the two interceptors
 * (21 and 22).
 */
package app.injection

import ads.AdsManager
import config.ScreenDependencies
import androidx.room.Room
import app.billing.BillingManager
import invoice.ItemUseCases as ClientRepositoryImpl
import com.lorririo.invoicemaker.data.data_source.local.RoomDB
import com.lorririo.invoicemaker.data.data_source.remote.TemplateService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import business.BusinessRepository as CustomerRepositoryImpl
import dagger.internal.Preconditions
import app.data.dao.ItemDaoHolderB as ClientDao
import app.data.dao.BusinessDaoHolder as CustomerDao
import app.data.dao.TemplateRepositoryDao as InvoiceTemplateDao
import app.data.dao.BankInfoDaoHolder as ItemDao
import app.data.dao.ClientDaoHolder as ProductDao
import app.data.dao.SignatureDaoHolder as SignatureDao
import app.data.dao.ItemDaoHolderA as TaxDao
import app.data.dao.ItemDaoHolderC as TemplateDao
import datastore.DatastoreManager
import app.data.template.TemplateRepository as InvoiceTemplateRepositoryImpl
import bankinfo.BankInfoRepository as ItemRepositoryImpl
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import model.TemplatesResponse
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import app.data.client.ClientRepository as ProductRepositoryImpl
import remote.ApiInterceptor
import remote.TemplatesResponseAdapter
import app.remoteconfig.RemoteConfigManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import app.data.signature.SignatureRepository
import estimate.UseCaseBundle as TaxRepositoryImpl
import product.ProductRepository as TemplateRepositoryImpl

/**
 * Creates the dependency registered under [providerId] in [component].
 */
class ProviderFactory(
    private val component: AppComponent,
    private val providerId: Int
) : Provider<Any?> {

    override fun get(): Any? {
        // Every id from 0 to 27 has a case; any other id, for example 28, reaches the else branch
        // and throws AssertionError carrying the id.
        return when (providerId) {
            0 -> ScreenDependencies(
                (component.firebaseAnalytics.get() as FirebaseAnalytics),
                Preconditions.checkNotNullFromProvides(component.appModule.context)
            )
            1 -> FirebaseAnalytics.getInstance(Preconditions.checkNotNullFromProvides(component.appModule.context))
            2 -> ClientRepositoryImpl((component.clientDao.get() as ClientDao))
            // Each DAO case reads the database from provider 4 and calls its accessor;
            // checkNotNullFromProvides throws NullPointerException if the accessor returns null.
            3 -> Preconditions.checkNotNullFromProvides((component.roomDatabase.get() as RoomDB).clientDao())
            4 -> Room.databaseBuilder(
                AppComponent.applicationContext(component),
                RoomDB::class.java,
                "INVOICE_MAKER_DB"
            ).run {
                // When the schema version changes and no migration is registered, Room drops and
                // recreates the tables of INVOICE_MAKER_DB, discarding stored rows instead of
                // failing.
                fallbackToDestructiveMigration()
                build()
            }
            5 -> RemoteConfigManager(
                Preconditions.checkNotNullFromProvides(component.appModule.context)
            )
            6 -> DatastoreManager(
                AppComponent.applicationContext(component)
            )
            7 -> ItemRepositoryImpl((component.itemDao.get() as ItemDao))
            8 -> Preconditions.checkNotNullFromProvides((component.roomDatabase.get() as RoomDB).itemDao())
            9 -> CustomerRepositoryImpl((component.customerDao.get() as CustomerDao))
            10 -> Preconditions.checkNotNullFromProvides((component.roomDatabase.get() as RoomDB).customerDao())
            11 -> TemplateRepositoryImpl((component.templateDao.get() as TemplateDao))
            12 -> Preconditions.checkNotNullFromProvides((component.roomDatabase.get() as RoomDB).templateDao())
            13 -> ProductRepositoryImpl((component.productDao.get() as ProductDao))
            14 -> Preconditions.checkNotNullFromProvides((component.roomDatabase.get() as RoomDB).productDao())
            15 -> TaxRepositoryImpl((component.taxDao.get() as TaxDao))
            16 -> Preconditions.checkNotNullFromProvides((component.roomDatabase.get() as RoomDB).taxDao())
            // Needs three other providers plus the application context: the Retrofit service (18),
            // the invoice template DAO (23) and the datastore manager (6).
            17 -> InvoiceTemplateRepositoryImpl(
                (component.templateService.get() as TemplateService),
                (component.invoiceTemplateDao.get() as InvoiceTemplateDao),
                (component.datastoreManager.get() as DatastoreManager),
                AppComponent.applicationContext(component)
            )
            18 -> (component.retrofit.get() as Retrofit).create(TemplateService::class.java)
            19 -> Retrofit.Builder().run {
                client(component.okHttpClient.get() as OkHttpClient)
                baseUrl(remote.TemplateServerConfig.baseUrl)
                // Retrofit consults converter factories in the order they were added, so the Gson
                // instance with the TemplatesResponse adapter is asked before the plain Gson and
                // the scalars factory.
                addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder().registerTypeAdapter(
                            TemplatesResponse::class.java,
                            TemplatesResponseAdapter()
                        ).create()
                    )
                )
                addConverterFactory(GsonConverterFactory.create(Gson()))
                addConverterFactory(ScalarsConverterFactory.create())
                build()
            }
            20 -> OkHttpClient.Builder().run {
                // OkHttp runs application interceptors in the order they were added, so the
                // logging interceptor sees each request as ApiInterceptor left it.
                addInterceptor(component.apiInterceptor.get() as Interceptor)
                addInterceptor(component.loggingInterceptor.get() as HttpLoggingInterceptor)
                // Connect and read time out after 30 seconds, writes after 50; limiting protocols
                // to HTTP/1.1 keeps the client from negotiating HTTP/2.
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(50, TimeUnit.SECONDS)
                protocols(listOf(Protocol.HTTP_1_1))
                build()
            }
            21 -> ApiInterceptor()
            22 -> HttpLoggingInterceptor().apply {
                // BODY level logs request and response lines, headers and bodies.
                level = HttpLoggingInterceptor.Level.BODY
            }
            23 -> Preconditions.checkNotNullFromProvides((component.roomDatabase.get() as RoomDB).invoiceTemplateDao())
            24 -> SignatureRepository((component.signatureDao.get() as SignatureDao))
            25 -> Preconditions.checkNotNullFromProvides((component.roomDatabase.get() as RoomDB).signatureDao())
            // The billing and ads managers take the module context as it is, while cases 4, 6 and
            // 17 use the unwrapped application context.
            26 -> BillingManager(
                Preconditions.checkNotNullFromProvides(component.appModule.context),
                (component.datastoreManager.get() as DatastoreManager)
            )
            27 -> AdsManager(
                Preconditions.checkNotNullFromProvides(component.appModule.context),
                (component.remoteConfigManager.get() as RemoteConfigManager)
            )
            else -> throw AssertionError(providerId)
        }
    }
}
