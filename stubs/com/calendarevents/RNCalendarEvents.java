// Stand-in for react-native-calendar-events' module: its calendar work, on the device's calendar store.
package com.calendarevents;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.time.Instant;
import java.util.TimeZone;

/**
 * Works on the platform calendar store but handles fewer fields and options than
 * react-native-calendar-events, so code tested against it sees a narrower module than the library.
 */
public class RNCalendarEvents extends ReactContextBaseJavaModule {
    private static final String[] EVENT_COLUMNS = {Events._ID, Events.TITLE, Events.DTSTART, Events.DTEND, Events.CALENDAR_ID};
    private final ReactApplicationContext context;

    public RNCalendarEvents(ReactApplicationContext context) {
        super(context);
        this.context = context;
    }

    private ContentResolver resolver() {
        return context.getContentResolver();
    }

    // Saves a local calendar and returns its id.
    public static long a(RNCalendarEvents events, ReadableMap details) {
        ContentValues values = new ContentValues();
        values.put(Calendars.NAME, details.getString("name"));
        values.put(Calendars.CALENDAR_DISPLAY_NAME, details.getString("title"));
        values.put(Calendars.ACCOUNT_NAME, details.getString("name"));
        values.put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        Uri uri = Calendars.CONTENT_URI.buildUpon().appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, details.getString("name"))
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build();
        return ContentUris.parseId(events.resolver().insert(uri, values));
    }

    // Adds an event with ISO start and end dates; returns its id, or -1 when the store refuses it.
    public static long b(RNCalendarEvents events, String title, ReadableMap details, ReadableMap options) {
        ContentValues values = new ContentValues();
        values.put(Events.TITLE, title);
        values.put(Events.DTSTART, Instant.parse(details.getString("startDate")).toEpochMilli());
        values.put(Events.DTEND, Instant.parse(details.getString("endDate")).toEpochMilli());
        values.put(Events.CALENDAR_ID, Long.parseLong(details.getString("calendarId")));
        values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = events.resolver().insert(Events.CONTENT_URI, values);
        return uri == null ? -1 : ContentUris.parseId(uri);
    }

    // Finds one event by id; null when there is none.
    public static Object c(RNCalendarEvents events, String id) {
        WritableNativeArray found = events.query(Events._ID + " = ?", new String[] {id});
        return found.isEmpty() ? null : found.get(0);
    }

    // Finds the events starting between two ISO dates, in the given calendars or in all of them.
    public static Object e(RNCalendarEvents events, Dynamic start, Dynamic end, ReadableArray calendars) {
        StringBuilder selection = new StringBuilder(Events.DTSTART + " >= ? AND " + Events.DTSTART + " <= ?");
        int count = calendars == null ? 0 : calendars.size();
        String[] args = new String[2 + count];
        args[0] = Long.toString(Instant.parse(start.asString()).toEpochMilli());
        args[1] = Long.toString(Instant.parse(end.asString()).toEpochMilli());
        for (int i = 0; i < count; i++) {
            selection.append(i == 0 ? " AND " + Events.CALENDAR_ID + " IN (?" : ", ?").append(i == count - 1 ? ")" : "");
            args[2 + i] = calendars.getString(i);
        }
        return events.query(selection.toString(), args);
    }

    // Removes a calendar; true when one was removed.
    public static Object f(RNCalendarEvents events, String id) {
        return events.resolver().delete(ContentUris.withAppendedId(Calendars.CONTENT_URI, Long.parseLong(id)), null, null) > 0;
    }

    // Removes an event; true when one was removed.
    public static Object g(RNCalendarEvents events, String id, ReadableMap options) {
        return events.resolver().delete(ContentUris.withAppendedId(Events.CONTENT_URI, Long.parseLong(id)), null, null) > 0;
    }

    /**
     * Each event carries only five fields here, where the library also returns location, notes,
     * alarms, recurrence and all-day.
     */
    private WritableNativeArray query(String selection, String[] args) {
        WritableNativeArray found = new WritableNativeArray();
        try (Cursor cursor = resolver().query(Events.CONTENT_URI, EVENT_COLUMNS, selection, args, Events.DTSTART)) {
            while (cursor != null && cursor.moveToNext()) {
                WritableNativeMap event = new WritableNativeMap();
                event.putString("id", cursor.getString(0));
                event.putString("title", cursor.getString(1));
                event.putString("startDate", Instant.ofEpochMilli(cursor.getLong(2)).toString());
                event.putString("endDate", Instant.ofEpochMilli(cursor.getLong(3)).toString());
                event.putString("calendarId", cursor.getString(4));
                found.pushMap(event);
            }
        }
        return found;
    }
}
