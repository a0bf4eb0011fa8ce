package remote

/**
 * Where the app asks for its invoice templates: the base URL of the Retrofit TemplateService
 * (ProviderFactory id 19). It names the local template server stand-in (stubs/templateserver) on
 * this machine, unless the system property `invoicemaker.templateServer` names another base URL.
 */
object TemplateServerConfig {
    /** The stand-in's default address: java stubs/templateserver/TemplateServer.java listens here. */
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8765/"

    val baseUrl: String
        get() = System.getProperty("invoicemaker.templateServer") ?: DEFAULT_BASE_URL
}
