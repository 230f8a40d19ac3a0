/*
 * Holds a CameraHandle in a public, mutable field that any holder of this object can read or
 * replace.
 */
package camera.control;

import camera2.CameraHandle;

public final class CameraControlHolder {
    public CameraHandle cameraControl;
}
