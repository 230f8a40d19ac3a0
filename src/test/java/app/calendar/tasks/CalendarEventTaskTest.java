package app.calendar.tasks;

import static org.junit.Assert.assertEquals;

import com.calendarevents.RNCalendarEvents;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarEventTaskTest {
    RNCalendarEvents events = CalendarStore.install();
    PromiseImpl promise = new PromiseImpl();

    @Test public void removesACalendar() {
        WritableNativeMap details = new WritableNativeMap();
        details.putString("name", "school");
        String id = Long.toString(RNCalendarEvents.a(events, details));
        new CalendarEventTask(events, id, promise, 0).run();
        assertEquals(true, promise.value);
    }

    @Test public void findsAnEventById() {
        long id = RNCalendarEvents.b(events, "Exam", CalendarStore.event("2029-05-01T09:00:00Z", "1"), null);
        new CalendarEventTask(events, Long.toString(id), promise, 1).run();
        assertEquals("Exam", ((ReadableMap) promise.value).getString("title"));
    }

    @Test public void rejectsWhenTheCallFails() {
        new CalendarEventTask(events, "not a number", promise, 0).run();
        assertEquals("error removing calendar", promise.code);
    }
}
