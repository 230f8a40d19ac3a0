/*
 * Mutable settings a capture session is opened with: state callbacks, a repeating request,
 * outputs, session type and a reprocessing input that starts as null.
 */
package impl;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * What a capture session is opened with.
 */
public class SessionConfig {
    public List sessionStateCallbacks = new ArrayList();
    public CaptureConfig repeatingCaptureConfig = new CaptureConfig();
    public List outputConfigs = new ArrayList();
    public int sessionType;
    public InputConfiguration inputConfiguration;
}
