package logging;

import java.util.logging.Logger;

/** The logger of the analytics sessions. */
public final class LogConfig {
    /**
     * java.util.logging returns the same logger for the same name.
     */
    public static final Logger logger = Logger.getLogger("sessions");
}
