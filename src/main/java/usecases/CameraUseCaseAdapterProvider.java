/*
 * Bundles the camera repository and the three holders that a CameraUseCaseAdapter is built from,
 * keeping each reference as given in a final field so it can't be reassigned.
 */
package usecases;

import camera.CameraRepository;
import cameraconfig.CameraConfigHolder;
import components.ComponentHolder;
import surfaces.CameraSurfaceHolder;

/** What a CameraUseCaseAdapter is built from. */
public final class CameraUseCaseAdapterProvider {
    public final CameraRepository cameraRepository;
    public final CameraConfigHolder cameraConfigHolder;
    public final CameraSurfaceHolder cameraSurfaceHolder;
    public final ComponentHolder componentHolder;

    /**
     * No argument is checked, so null references are stored as they are.
     */
    public CameraUseCaseAdapterProvider(CameraRepository cameraRepository, CameraConfigHolder cameraConfigHolder,
            CameraSurfaceHolder cameraSurfaceHolder, ComponentHolder componentHolder) {
        this.cameraRepository = cameraRepository;
        this.cameraConfigHolder = cameraConfigHolder;
        this.cameraSurfaceHolder = cameraSurfaceHolder;
        this.componentHolder = componentHolder;
    }
}
