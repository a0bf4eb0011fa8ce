/*
 * Holds the five collaborators a scheduler needs: an executor, a backend lookup, an event store, a
 * work scheduler and an upload client. The shown code only stores them, each once through the
 * constructor, as final fields.
 */
package transport.runtime;

import backends.BackendLookup;

import store.EventStore;

import transport.TransportHost;

import upload.UploadClient;

import work.WorkScheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class DefaultScheduler implements Scheduler {

    /**
     * The logger is named after TransportHost, so its messages appear under that class's logger
     * and not under this one.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportHost.class.getName());
    public final Executor executor;
    public final BackendLookup backend;
    public final EventStore store;
    public final WorkScheduler guard;
    public final UploadClient uploadClient;

    public DefaultScheduler(
            Executor executor,
            BackendLookup backend,
            EventStore eventStore,
            WorkScheduler workScheduler,
            UploadClient uploadClient) {
        this.executor = executor;
        this.backend = backend;
        this.store = eventStore;
        this.guard = workScheduler;
        this.uploadClient = uploadClient;
    }
}
