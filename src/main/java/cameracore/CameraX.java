package cameracore;

import java.util.concurrent.Executor;

/**
 * The camera library's instance, with the executor its set-up runs on.
 */
public class CameraX {
    /**
     * Final, so the set-up executor cannot change after construction.
     */
    public final Executor cameraExecutor;

    public CameraX(Executor cameraExecutor) {
        this.cameraExecutor = cameraExecutor;
    }
}
