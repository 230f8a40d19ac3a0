package app.calendar.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.calendarevents.RNCalendarEvents;
import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableNativeArray;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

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

    void runMl(MlTaskImpl task, CancellationTokenSource tokens, Callable<Object> callable) {
        new CalendarAsyncTask(task, tokens.getToken(), tokens, callable, done).run();
    }

    @Test public void addsAnEvent() {
        new CalendarAsyncTask(events, "Exam", CalendarStore.event("2029-05-01T09:00:00Z", "1"), null, promise, 0).run();
        assertEquals("1", promise.value);
    }

    @Test public void findsTheEventsInARangeAndCalendars() {
        RNCalendarEvents.b(events, "In", CalendarStore.event("2029-05-01T09:00:00Z", "1"), null);
        RNCalendarEvents.b(events, "Other calendar", CalendarStore.event("2029-05-01T09:00:00Z", "2"), null);
        RNCalendarEvents.b(events, "Late", CalendarStore.event("2029-09-01T09:00:00Z", "1"), null);
        WritableNativeArray calendars = new WritableNativeArray();
        calendars.pushString("1");
        Dynamic start = () -> "2029-04-01T00:00:00Z", end = () -> "2029-06-01T00:00:00Z";
        new CalendarAsyncTask(events, start, end, calendars, promise, 1).run();
        ReadableArray found = (ReadableArray) promise.value;
        assertEquals(1, found.size());
        assertEquals("In", found.getMap(0).getString("title"));
    }

    @Test public void mlTaskLoadsItsModelOnceThenSetsTheResult() {
        MlTaskImpl task = new MlTaskImpl(() -> "model");
        runMl(task, new CancellationTokenSource(), () -> "text");
        assertEquals("model", task.model);
        assertEquals("text", done.getTask().getResult());
    }

    @Test public void mlTaskWrapsARuntimeFailure() {
        runMl(new MlTaskImpl(() -> "model"), new CancellationTokenSource(), () -> { throw new IllegalStateException(); });
        assertEquals(13, ((MlKitException) done.getTask().getException()).code);
    }

    @Test public void mlTaskCancelledWhileRunningSetsNoResult() {
        CancellationTokenSource tokens = new CancellationTokenSource();
        runMl(new MlTaskImpl(() -> "model"), tokens, () -> { tokens.cancel(); return "text"; });
        assertFalse(done.getTask().isComplete());
    }
}
