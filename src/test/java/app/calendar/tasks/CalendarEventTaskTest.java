/*
 * Runs CalendarEventTask against the in-memory calendar provider that CalendarStore installs. The
 * last constructor argument, 0 or 1, picks what the task does. Each test builds its input through
 * RNCalendarEvents, runs the task synchronously with run(), and reads the outcome from the
 * PromiseImpl's value.
 */
package app.calendar.tasks;

import static org.junit.Assert.assertEquals;

import com.calendarevents.RNCalendarEvents;
import com.facebook.react.bridge.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarEventTaskTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly installed
     * provider and an unresolved promise.
     */
    RNCalendarEvents events = CalendarStore.install();
    PromiseImpl promise = new PromiseImpl();

    @Test public void removesACalendar() {
        WritableNativeMap details = new WritableNativeMap();
        details.putString("name", "school");
        // The id returned by RNCalendarEvents.a is concatenated onto an empty string because the
        // task takes the id as text.
        new CalendarEventTask(events, "" + RNCalendarEvents.a(events, details), promise, 0).run();
        assertEquals(true, promise.value);
    }

    @Test public void findsAnEventById() {
        long id = CalendarStore.addEvent(events, "Exam", "2029-05-01T09:00:00Z", "1");
        new CalendarEventTask(events, "" + id, promise, 1).run();
        assertEquals("Exam", ((ReadableMap) promise.value).getString("title"));
    }
}
