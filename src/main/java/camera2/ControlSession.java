package camera2;

/** The camera's capture session as the controls see it; each config update is counted. */
public class ControlSession {
    public int configUpdates;
}
