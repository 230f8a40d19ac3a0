package sessions;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import media.Format;

/** Hands out the sessions that decoders play formats through. */
public final class SessionManager {
    public final Set<SessionItem> preacquiredSessions = new HashSet<>();
    /**
     * Starts at 0.
     */
    public int prepareCount;
    public Looper playbackLooper;

    /**
     * Every call makes a new session bound to the given looper and format.
     */
    public Session acquireSession(Looper looper, Object eventDispatcher, Format format, boolean placeholder) {
        return new Session(looper, format);
    }

    /** A session for one format, used on the playback looper. */
    public static final class Session {
        public final Looper looper;
        public final Format format;

        Session(Looper looper, Format format) {
            this.looper = looper;
            this.format = format;
        }
    }
}
