package eventstore;

import persistence.EventStore;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import runtime.TransportRuntime;

import backends.BackendRegistry;

public final class DefaultScheduler implements Scheduler {
    /**
     * Logs under TransportRuntime's class name.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    /**
     * Go by the types, not the names: scheduler holds the backend registry and backend the work
     * scheduler. EventStoreTask.execute() schedules through backend and casts eventStore to
     * SQLiteEventStore.
     */
    public final BackendRegistry scheduler;
    public final jobs.WorkScheduler backend;
    public final EventStore eventStore;
    public final synchronization.SynchronizationGuard eventListener;

    public final Executor executor;

    public DefaultScheduler(
            Executor executor,
            BackendRegistry scheduler,
            jobs.WorkScheduler backend,
            EventStore eventStore,
            synchronization.SynchronizationGuard eventListener) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.backend = backend;
        this.eventStore = eventStore;
        this.eventListener = eventListener;
    }
}
