package tasks;

import camera.Key2;

/** Hands a state value to its observer. */
public class RunnableTask implements Runnable {
    final Key2 observer;
    final Object value;

    public RunnableTask(int kind, Key2 observer, Object value) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public void run() {
        observer.onNewData(value);
    }
}
