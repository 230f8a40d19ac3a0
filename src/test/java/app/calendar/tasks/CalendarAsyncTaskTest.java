/*
 * Tests CalendarAsyncTask, whose constructor arguments and final kind pick its job. Kind 0 adds an
 * event and kind 1 finds events in a date range and set of calendars, each resolving a
 * PromiseImpl. The five-argument form loads an ML task's model and completes a
 * TaskCompletionSource. JUnit makes a fresh instance for each test, so the store install, promise,
 * completion source and tokens are set up again every time.
 */
package app.calendar.tasks;

import static org.junit.Assert.assertEquals;

import com.calendarevents.RNCalendarEvents;
import com.facebook.react.bridge.*;
import com.google.android.gms.tasks.*;

import mlerrors.MlKitException;
import mlmodel.MlTaskImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarAsyncTaskTest {
    RNCalendarEvents events = CalendarStore.install();
    PromiseImpl promise = new PromiseImpl();
    TaskCompletionSource<Object> done = new TaskCompletionSource<>();
    CancellationTokenSource tokens = new CancellationTokenSource();

    @Test public void addsAnEvent() {
        WritableNativeMap details = new WritableNativeMap();
        details.putString("startDate", "2029-05-01T09:00:00Z");
        details.putString("endDate", "2029-05-01T10:00:00Z");
        details.putString("calendarId", "1");
        new CalendarAsyncTask(events, "Exam", details, null, promise, 0).run();
        // Adding the event resolves the promise with "1".
        assertEquals("1", promise.value);
    }

    @Test public void findsTheEventsInARangeAndCalendars() {
        // Only "In" is both in calendar 1 and inside the range; "Other calendar" is in calendar 2,
        // and "Late" falls after the end.
        CalendarStore.addEvent(events, "In", "2029-05-01T09:00:00Z", "1");
        CalendarStore.addEvent(events, "Other calendar", "2029-05-01T09:00:00Z", "2");
        CalendarStore.addEvent(events, "Late", "2029-09-01T09:00:00Z", "1");
        WritableNativeArray calendars = new WritableNativeArray();
        calendars.pushString("1");
        // Dynamic is used as a lambda here, so each one supplies a range bound as a string.
        Dynamic start = () -> "2029-04-01T00:00:00Z", end = () -> "2029-06-01T00:00:00Z";
        new CalendarAsyncTask(events, start, end, calendars, promise, 1).run();
        assertEquals(1, ((ReadableArray) promise.value).size());
        assertEquals("In", ((ReadableArray) promise.value).getMap(0).getString("title"));
    }

    @Test public void mlTaskLoadsItsModelThenSetsTheResult() {
        MlTaskImpl task = new MlTaskImpl(() -> "model");
        // The run both loads the task's model from the first supplier and completes done with the
        // value of the "text" supplier.
        new CalendarAsyncTask(task, tokens.getToken(), tokens, () -> "text", done).run();
        assertEquals("model", task.model);
        assertEquals("text", done.getTask().getResult());
    }

    @Test public void mlTaskWrapsARuntimeFailure() {
        // Dividing by zero throws ArithmeticException while the result is computed, and done fails
        // with an MlKitException carrying code 13.
        new CalendarAsyncTask(new MlTaskImpl(() -> "model"), tokens.getToken(), tokens, () -> 1 / 0, done).run();
        assertEquals(13, ((MlKitException) done.getTask().getException()).code);
    }
}
