/*
 * Runs a callable once and routes its return value or any thrown Exception to the completion
 * source, so the source is completed either way.
 */
package runnables;

import java.util.concurrent.Callable;

import completion.TaskCompletionSource;

/** Calls a callable and completes a task with its outcome. */
public class RunnableTask implements Runnable {
    final Callable<?> callable;
    final TaskCompletionSource source;

    public RunnableTask(int kind, Callable<?> callable, TaskCompletionSource source) {
        this.callable = callable;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            // A result of null is passed on as a normal result, not as an error.
            source.setResult(callable.call());
        } catch (Exception e) {
            source.setError(e);
        }
    }
}
