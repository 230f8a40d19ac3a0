package camera.internal;

// A task posted when HandlerUtils loads; it counts itself finished.
public final class HandlerTask implements Runnable {
    public HandlerTask(int kind) {
    }

    @Override
    public void run() {
        // Counts every run, including repeat runs of the same task.
        HandlerUtils.finishedCount.incrementAndGet();
    }
}
