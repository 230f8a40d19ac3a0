package logging;

/** Takes formatted log messages. */
public interface MessageChannel {
    /**
     * Takes a format string and the arguments for it.
     */
    void log(String format, Object... args);
}
