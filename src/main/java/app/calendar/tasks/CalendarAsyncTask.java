/*
 * Runs one of three jobs, chosen by the mode the constructor sets: adding a calendar event,
 * finding events, or running an ML Kit task. The five Object fields are untyped slots whose
 * meaning depends on the mode, and run() casts them back. The ML constructor fixes mode 2, while
 * the calendar constructor takes its mode from the caller, so that caller must pass 0 or 1,
 * because any other value falls into the ML branch. Calendar outcomes settle a React Native
 * Promise, while ML outcomes go to a TaskCompletionSource unless the cancellation token reports a
 * cancel.
 */
package app.calendar.tasks;

import mlkit.MlTask;

import android.util.Log;

import mlmodel.MlTaskImpl;

import mlerrors.MlKitException;

import com.calendarevents.RNCalendarEvents;
import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CalendarAsyncTask implements Runnable {
    // 0 adds an event, 1 finds events, 2 runs an ML Kit task.
    public final int mode;
    /**
     * Holds a String in mode 0, a Dynamic in mode 1 and the MlTask in mode 2.
     */
    public final Object first;
    /**
     * Holds a ReadableMap in mode 0, a Dynamic in mode 1 and the CancellationToken in mode 2.
     */
    public final Object second;
    /**
     * Holds a ReadableMap in mode 0, a ReadableArray in mode 1 and the CancellationTokenSource in
     * mode 2.
     */
    public final Object third;
    /**
     * Holds the Promise in modes 0 and 1, and the Callable that does the ML work in mode 2.
     */
    public final Object callback;
    /**
     * Holds the RNCalendarEvents module in modes 0 and 1, and the TaskCompletionSource that
     * receives the ML result in mode 2.
     */
    public final Object target;

    /**
     * When run sees the token report a cancel, it calls cancel on tokenSource and leaves
     * completionSource unset.
     */
    public CalendarAsyncTask(MlTask task, CancellationToken token, CancellationTokenSource tokenSource, Callable callable, TaskCompletionSource completionSource) {
        super();
        this.mode = 2;
        this.first = task;
        this.second = token;
        this.third = tokenSource;
        this.callback = callable;
        this.target = completionSource;
    }

    /**
     * The mode must be 0 or 1, since other values make run cast these slots to ML types.
     */
    public CalendarAsyncTask(RNCalendarEvents events, Object first, Object second, Object third, Promise promise, int mode) {
        super();
        this.mode = mode;
        this.target = events;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = promise;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                Promise promise = (Promise) this.callback;
                try {
                    // Any id of 0 or more counts as success, so 0 resolves as "0", while -1 or
                    // lower rejects.
                    long eventId = RNCalendarEvents.b((RNCalendarEvents) this.target, (String) this.first,
                            (ReadableMap) this.second, (ReadableMap) this.third);
                    if(eventId > -1L) {
                        promise.resolve(Long.toString(eventId));
                    }
                    else {
                        promise.reject("add event error", "Unable to save event");
                    }
                }
                catch(Throwable error) {
                    // Any Throwable, Errors included, is logged and turned into a rejection, so
                    // the promise is settled rather than left pending.
                    Log.e("RNCalendarEvents add event error", error.getMessage(), error);
                    promise.reject("add event error", error.getMessage(), error);
                }
                return;
            }
            case 1: {
                Promise promise = (Promise) this.callback;
                try {
                    // Whatever e returns is resolved unchanged.
                    promise.resolve(RNCalendarEvents.e((RNCalendarEvents) this.target, (Dynamic) this.first,
                            (Dynamic) this.second, (ReadableArray) this.third));
                }
                catch(Throwable error) {
                    Log.e("RNCalendarEvents find event error", error.getMessage(), error);
                    promise.reject("find event error", error.getMessage(), error);
                }
                return;
            }
            default: {
                MlTask task = (MlTask) this.first;
                CancellationToken token = (CancellationToken) this.second;
                CancellationTokenSource tokenSource = (CancellationTokenSource) this.third;
                Callable callable = (Callable) this.callback;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
                // This check comes before any work, so a task cancelled while queued neither loads
                // the model nor calls the callable.
                if(token.isCancellationRequested()) {
                    tokenSource.cancel();
                }
                else {
                    try {
                        Object result;
                        try {
                            // Load the model once before the first task runs.
                            if(!((AtomicBoolean) task.loaded).get()) {
                                // The flag is set only after the model is assigned, so a load that
                                // throws leaves it false and a later run tries the load again; the
                                // cast requires the task to be an MlTaskImpl.
                                MlTaskImpl taskImpl = (MlTaskImpl) task;
                                synchronized(taskImpl) {
                                    taskImpl.model = taskImpl.modelLoader.zzd();
                                }
                                ((AtomicBoolean) task.loaded).set(true);
                            }

                            // This second check follows the load, so a cancel that arrives during
                            // loading skips the callable, and the early return also skips the
                            // checks below.
                            if(token.isCancellationRequested()) {
                                tokenSource.cancel();
                                return;
                            }

                            // Checked exceptions from call() bypass the RuntimeException wrapper
                            // and reach the outer catch unchanged.
                            result = callable.call();
                        }
                        catch(RuntimeException error) {
                            // Unchecked failures from the load or the callable become an
                            // MlKitException with code 13, which the outer catch(Exception) then
                            // receives.
                            throw new MlKitException(13, error, "Internal error has occurred when executing ML Kit tasks");
                        }
                        // A result produced after a cancel is dropped, and only tokenSource.cancel
                        // runs.
                        if(token.isCancellationRequested()) {
                            tokenSource.cancel();
                        }
                        else {
                            completionSource.setResult(result);
                        }
                    }
                    catch(Exception error) {
                        // A failure is also dropped when a cancel is pending, so completionSource
                        // gets a result or an exception only if no cancel was requested.
                        if(token.isCancellationRequested()) {
                            tokenSource.cancel();
                        }
                        else {
                            completionSource.setException(error);
                        }
                    }
                }
                return;
            }
        }
    }
}
