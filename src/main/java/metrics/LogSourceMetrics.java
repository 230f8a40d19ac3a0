/*
 * Pairs a log source name with its list of dropped-event entries; both are fixed once constructed.
 */
package metrics;

import java.util.List;

/**
 * The dropped-event counts of one log source.
 */
public final class LogSourceMetrics {
    public static final int DEFAULT_VALUE = 0;

    public final String logSource;
    public final List logEventDropped;

    public LogSourceMetrics(String logSource, List logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}
