package extensions;

import effects.CameraEffect;

/**
 * Controls the camera's extensions, with the effect applied to its output, if any.
 */
public class ExtensionController {
    public final CameraEffect effect;

    public ExtensionController(CameraEffect effect) {
        // Kept as given; the controller never replaces it.
        this.effect = effect;
    }
}
