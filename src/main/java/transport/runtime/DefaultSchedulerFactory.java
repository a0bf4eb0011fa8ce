/*
 * Factory that builds a DefaultScheduler from five providers, one for each constructor argument.
 * Each call to get asks every provider again and builds a new scheduler. Whether the collaborators
 * are shared therefore depends on what each provider returns.
 */
package transport.runtime;

import backends.BackendLookup;

import factory.Factory;

import inject.Provider;

import store.EventStore;

import transport.StoreProvider;

import upload.UploadClient;

import work.WorkScheduler;

import java.util.concurrent.Executor;

public final class DefaultSchedulerFactory implements Factory {
    public final Provider executorProvider;
    public final Provider backendProvider;
    /**
     * Typed as StoreProvider rather than the generic Provider, but used the same way, through get.
     */
    public final StoreProvider storeProvider;
    public final Provider guardProvider;
    public final Provider uploadClientProvider;

    public DefaultSchedulerFactory(
            Provider executorProvider,
            Provider backendProvider,
            StoreProvider storeProvider,
            Provider guardProvider,
            Provider uploadClientProvider) {
        this.executorProvider = executorProvider;
        this.backendProvider = backendProvider;
        this.storeProvider = storeProvider;
        this.guardProvider = guardProvider;
        this.uploadClientProvider = uploadClientProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the constructor order: executor, backend, store, work scheduler, upload
        // client. Each cast fails with ClassCastException if a provider returns the wrong type.
        return new DefaultScheduler(
                (Executor) this.executorProvider.get(),
                (BackendLookup) this.backendProvider.get(),
                (EventStore) this.storeProvider.get(),
                (WorkScheduler) this.guardProvider.get(),
                (UploadClient) this.uploadClientProvider.get());
    }
}
