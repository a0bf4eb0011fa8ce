package generated

/** The singleton component: the app-wide providers that ProviderFactory builds by id. */
interface ProviderContract
