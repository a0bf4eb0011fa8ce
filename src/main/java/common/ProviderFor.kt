package common

import app.injection.AppComponent
import app.injection.ProviderFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The provider AppComponent binds under [id]: ProviderFactory builds it once, then it is kept. */
fun providerFor(component: AppComponent, id: Int): Provider<*> =
    DoubleCheck.provider<Provider<Any>, Any>(ProviderFactory(component, id) as Provider<Any>)
