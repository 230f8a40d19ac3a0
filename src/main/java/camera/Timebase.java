package camera;

/** The clock that frame timestamps are taken from. */
public enum Timebase {
    UPTIME,
    REALTIME
}
