/*
 * Holds device and audio constants read once at class load, a name lookup for track-type codes,
 * and a parser that turns ISO date-times into epoch milliseconds.
 */
package app.tasks4;

import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;

import media.ParserException;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAccessor;

/** Media constants and helpers shared by the audio, player and loader code. */
public final class AudioUtil {
    /**
     * Read once when the class initializes, so it does not change for the rest of the process.
     */
    public static final int apiLevel = Build.VERSION.SDK_INT;
    public static final int STREAM_TYPE = AudioManager.STREAM_MUSIC;
    public static final int sourceId = MediaRecorder.AudioSource.DEFAULT;

    private AudioUtil() {}

    public static String trackTypeName(int trackType) {
        switch (trackType) {
            case -2: return "none";
            case -1: return "unknown";
            case 0: return "default";
            case 1: return "audio";
            case 2: return "video";
            case 3: return "text";
            case 4: return "image";
            case 5: return "metadata";
            case 6: return "camera motion";
            // Codes of 10000 and above count as custom, so 10001 gives "custom (10001)". Any other
            // unlisted code, such as 7 or -3, gives "?".
            default: return trackType >= 10000 ? "custom (" + trackType + ")" : "?";
        }
    }

    /** Milliseconds since the epoch of an xs:dateTime; one without an offset is in UTC. */
    public static long parseDateTime(String value) throws ParserException {
        TemporalAccessor time;
        try {
            // parseBest tries OffsetDateTime first and falls back to LocalDateTime when the text
            // carries no offset.
            time = DateTimeFormatter.ISO_DATE_TIME.parseBest(value, OffsetDateTime::from, LocalDateTime::from);
        } catch (DateTimeParseException e) {
            // A parse failure surfaces as a ParserException with the original exception as its
            // cause.
            throw (ParserException) new ParserException().initCause(e);
        }
        OffsetDateTime dateTime = time instanceof OffsetDateTime ? (OffsetDateTime) time : ((LocalDateTime) time).atOffset(ZoneOffset.UTC);
        return dateTime.toInstant().toEpochMilli();
    }
}
