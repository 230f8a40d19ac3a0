/*
 * Holds the executor, backend registry, work scheduler, event store and synchronization guard that
 * scheduling needs, each set once by the constructor. EventStoreTask.execute reads eventStore to
 * save an event in one transaction and then workScheduler to schedule work for that event's
 * transport context.
 */
package eventstore;

import persistence.EventStore;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import runtime.TransportRuntime;

import backends.BackendRegistry;

public final class DefaultScheduler implements Scheduler {
    /**
     * Named after TransportRuntime rather than this class, so its records appear under that
     * logger's name.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    public final BackendRegistry backendRegistry;
    public final jobs.WorkScheduler workScheduler;
    public final EventStore eventStore;
    public final synchronization.SynchronizationGuard eventListener;

    public final Executor executor;

    public DefaultScheduler(
            Executor executor,
            BackendRegistry backendRegistry,
            jobs.WorkScheduler workScheduler,
            EventStore eventStore,
            synchronization.SynchronizationGuard eventListener) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.eventListener = eventListener;
    }
}
