package camera2;

import config.FrozenConfig;

/** The camera's capture session as the controls see it; each config update is counted and leaves it a copy of the control's options. */
public class ControlSession {
    /**
     * Raised once for each applied update, as SessionTask does.
     */
    public int configUpdates;
    public FrozenConfig options;
}
