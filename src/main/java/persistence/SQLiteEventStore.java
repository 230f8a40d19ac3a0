/*
 * Stores transport events in SQLite through SQLiteOpenHelper. onCreate builds six tables and seeds
 * the last metrics upload time from the clock; inTransaction runs work atomically;
 * recordLogEventDropped keeps one running count per log source and reason; loadEvents finds a
 * context's row id with getTransportContextId and reads up to a limit of its events; toIdList
 * formats ids for SQL lists.
 */
package persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import javax.inject.Provider;

import encoding.Encoding;
import metrics.DropReason;
import runtime.TransportContext;

/**
 * Keeps events, their payloads and metadata, and counts of dropped events in SQLite.
 */
public class SQLiteEventStore extends SQLiteOpenHelper implements EventStore {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public final Clock clock;
    public final EventStoreConfig config;
    public final Provider<String> packageNameSupplier;

    /** Source of the current time in milliseconds. */
    public interface Clock {
        long getTime();
    }

    public SQLiteEventStore(Context context, Clock clock, EventStoreConfig config, Provider<String> packageNameSupplier) {
        // Version 1 of transport_events.db; onUpgrade is empty, so a version change leaves the
        // existing tables as they are.
        super(context, "transport_events.db", null, 1);
        this.clock = clock;
        this.config = config;
        this.packageNameSupplier = packageNameSupplier;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)");
        // loadEvents matches context_id against a transport_contexts _id; inline defaults to 1.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, inline BOOLEAN NOT NULL DEFAULT 1)");
        // The composite key allows one row per sequence number per event.
        db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
        // Keyed by log source and reason, so the INSERT OR IGNORE in recordLogEventDropped makes
        // at most one counter row per pair.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
        // The single row starts with the creation time, taken from the clock.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{clock.getTime()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDb() {
        return getWritableDatabase();
    }

    /**
     * Runs the function on the database in one transaction and returns its result.
     */
    public Object inTransaction(StoreFunction function) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            // If the function throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // the work back and the exception propagates.
            Object result = function.call(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Adds count to the dropped events of the log source for the reason.
     */
    public void recordLogEventDropped(long count, DropReason reason, String logSource) {
        // The reason is stored by enum ordinal, for example CACHE_FULL as 2, so reordering
        // DropReason changes what stored rows mean.
        Object[] key = {logSource, reason.ordinal()};
        // Ensures a zero row exists before the update adds count: a row at 5 with count 3 becomes
        // 8. The two statements run outside any transaction here.
        getDb().execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", key);
        getDb().execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[]{count, logSource, reason.ordinal()});
    }

    /**
     * Reads at most limit events of the transport context.
     */
    public java.util.List<PersistedEvent> loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
        java.util.ArrayList<PersistedEvent> events = new java.util.ArrayList<>();
        // A context with no stored row returns the empty list without reading events.
        Long contextId = getTransportContextId(db, context);
        if (contextId != null) {
            try (Cursor cursor = db.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
                    "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(limit))) {
                // The cursor and result list go to EventStoreTask; try-with-resources closes the
                // cursor once that call returns.
                new eventstore.EventStoreTask(this, events, context, 2).call(cursor);
            }
        }
        return events;
    }

    /**
     * The ids as an SQL list, such as "(1,2,3)"; a PersistedEvent gives its row id.
     */
    public static String toIdList(Iterable<?> ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            // A comma precedes each element but the first, since length 1 means only the opening
            // bracket: 1, an event with id 7, then 3 gives (1,7,3), and no ids give ().
            list.append(list.length() > 1 ? "," : "").append(id instanceof PersistedEvent ? ((PersistedEvent) id).id : id);
        }
        return list.append(')').toString();
    }

    /**
     * The row id of the transport context, or null when it is not stored yet.
     */
    public static Long getTransportContextId(SQLiteDatabase db, TransportContext context) {
        // Extras are matched as Base64 text made with default flags.
        String extras = context.extras == null ? null : Base64.encodeToString(context.extras, 0);
        String backend = context.backendName;
        String priority = String.valueOf(mapping.PriorityMapping.toInt(context.priority));
        // Null extras use IS NULL with only two arguments, because = NULL never matches in SQL.
        String[] args = extras == null ? new String[]{backend, priority} : new String[]{backend, priority, extras};
        try (Cursor cursor = db.query("transport_contexts", new String[]{"_id"},
                "backend_name = ? AND priority = ? AND extras " + (extras == null ? "IS NULL" : "= ?"), args, null, null, null)) {
            // Only the first matching row is read; no row gives null.
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }
}
