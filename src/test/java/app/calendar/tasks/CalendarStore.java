/*
 * Answers calendar content-provider requests from an in-memory SQLite database, so the calendar
 * module can be driven without a device calendar. install registers the provider under the
 * calendar authority and builds the module on the application context. The module's URIs then
 * reach query, insert and delete, which use the URI's first path segment as the table name. The
 * calendars and events tables must exist before any request, so onCreate has to run first, and the
 * Robolectric setup call runs it.
 */
package app.calendar.tasks;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.calendarevents.RNCalendarEvents;
import com.facebook.react.bridge.*;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The device's calendar store, in memory. */
public class CalendarStore extends ContentProvider {
    /**
     * A null path gives an in-memory database owned by this provider instance, so each install
     * starts with empty tables.
     */
    SQLiteDatabase db = SQLiteDatabase.create(null);

    static RNCalendarEvents install() {
        Robolectric.setupContentProvider(CalendarStore.class, "com.android.calendar");
        return new RNCalendarEvents(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
    }

    static long addEvent(RNCalendarEvents events, String title, String start, String calendarId) {
        WritableNativeMap map = new WritableNativeMap();
        map.putString("startDate", start);
        // The end date is fixed so callers vary only the title, start and calendar.
        map.putString("endDate", "2030-01-01T00:00:00Z");
        map.putString("calendarId", calendarId);
        return RNCalendarEvents.b(events, title, map, null);
    }

    public boolean onCreate() {
        db.execSQL("create table calendars(_id integer primary key, name, calendar_displayName, account_name, account_type)");
        // Declaring _id as "integer primary key" makes it the rowid, so the id that insert returns
        // is the row's _id; the other columns are untyped and accept any value.
        db.execSQL("create table events(_id integer primary key, title, dtstart integer, dtend integer, calendar_id integer, eventTimezone)");
        return true;
    }

    public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
        return db.query(uri.getPathSegments().get(0), columns, where, args, null, null, order);
    }

    public Uri insert(Uri uri, ContentValues values) {
        // Appends the new rowid to the request URI, so the caller reads the id from the URI's last
        // segment; a failed insert returns -1, and that is appended as well.
        return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(0), null, values));
    }

    public int delete(Uri uri, String where, String[] args) {
        // The caller's where and args are ignored: the row deleted is the one whose _id is the
        // URI's last segment, so ".../events/3" removes row 3 of events and returns 1, or 0 if
        // there is no such row.
        return db.delete(uri.getPathSegments().get(0), "_id = ?", new String[] {uri.getLastPathSegment()});
    }

    /**
     * Updates are accepted but change nothing and report zero rows.
     */
    public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }

    public String getType(Uri uri) { return null; }
}
