/*
 * Runs one of two calendar calls for a single calendar id and settles the given Promise with that
 * call's return value. Mode 0 picks the remove call and every other value picks the find call. Any
 * Throwable is logged and becomes a rejection, so a failing call does not leave the promise
 * pending.
 */
package app.calendar.tasks;

import android.util.Log;

import com.calendarevents.RNCalendarEvents;
import com.facebook.react.bridge.Promise;

public final class CalendarEventTask implements Runnable {
    // 0 removes a calendar, any other value finds an event.
    public final int mMode;
    public final RNCalendarEvents mCalendarEvents;
    public final String mCalendarId;
    public final Promise mPromise;

    public CalendarEventTask(RNCalendarEvents events, String id, Promise promise, int mode) {
        super();
        this.mMode = mode;
        this.mCalendarEvents = events;
        this.mCalendarId = id;
        this.mPromise = promise;
    }

    @Override
    public final void run() {
        switch (this.mMode) {
            case 0: {
                Promise promise = this.mPromise;
                try {
                    // The value f returns is resolved unchanged.
                    promise.resolve(RNCalendarEvents.f(this.mCalendarEvents, this.mCalendarId));
                }
                catch(Throwable error) {
                    Log.e("RNCalendarEvents error removing calendar", error.getMessage(), error);
                    promise.reject("error removing calendar", error.getMessage(), error);
                }
                return;
            }
            // Every mode except 0 lands here, so a wrong mode runs this call instead of failing.
            default: {
                Promise promise = this.mPromise;
                try {
                    promise.resolve(RNCalendarEvents.c(this.mCalendarEvents, this.mCalendarId));
                }
                catch(Throwable error) {
                    Log.e("RNCalendarEvents find event error", error.getMessage(), error);
                    promise.reject("find event error", error.getMessage(), error);
                }
                return;
            }
        }
    }
}
