package camerainterop;

/**
 * The capture request options that the app sets on a camera.
 */
public class CaptureRequestOptions {
    /**
     * Created with the instance, so config is never null.
     */
    public final OptionsConfig config = new OptionsConfig();
}
