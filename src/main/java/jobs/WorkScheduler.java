package jobs;

import runtime.TransportContext;

/**
 * Schedules the upload of a transport context's events.
 */
public interface WorkScheduler {
    /**
     * Schedules the upload of this context's events for the given attempt.
     */
    void schedule(TransportContext transportContext, int attemptNumber, boolean force);
}
