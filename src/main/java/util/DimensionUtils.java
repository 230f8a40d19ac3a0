/*
 * Writes task-run messages, prefixed by their queue name, to the scheduler's fine-level log, and
 * renders nanosecond durations as milliseconds.
 */
package util;

import scheduling.TaskNode;
import scheduling.TaskScheduler;

/** Logs task runs. */
public final class DimensionUtils {
    public static void log(TaskNode task, String queue, String message) {
        TaskScheduler.logger.fine(queue + " " + message);
    }

    public static String formatDuration(long nanos) {
        // Integer division truncates: 2_900_000 ns gives "2 ms", and anything under a million
        // nanoseconds gives "0 ms".
        return nanos / 1_000_000 + " ms";
    }
}
