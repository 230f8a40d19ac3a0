/*
 * Packages one event delivery as a Runnable, so the dispatcher's listener receives the payload on
 * whichever thread or handler ends up running the task.
 */
package events;

/** Delivers an event's payload to a dispatcher's listener. */
public final class DispatchTask implements Runnable {
    private final ReportHost.Dispatcher dispatcher;
    private final EventPayload payload;

    public DispatchTask(ReportHost.Dispatcher dispatcher, EventPayload payload, int kind) {
        this.dispatcher = dispatcher;
        this.payload = payload;
    }

    @Override
    public void run() {
        dispatcher.listener.accept(payload);
    }
}
