/*
 * Captures an observer and a value so that running it later, on whichever thread executes it,
 * delivers the value through onNewData.
 */
package tasks;

import camera.StateObserver;

/** Hands a state value to its observer. */
public class RunnableTask implements Runnable {
    final StateObserver observer;
    final Object value;

    public RunnableTask(int kind, StateObserver observer, Object value) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public void run() {
        observer.onNewData(value);
    }
}
