package camera;

/** Holds a camera device's state callback. */
public class DeviceHolder {
    public Object callback;
}
