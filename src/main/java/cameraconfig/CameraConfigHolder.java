package cameraconfig;

/** Holds the camera's configuration. */
public class CameraConfigHolder {
}
