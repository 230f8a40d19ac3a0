/*
 * Holds camera, config and id lists, a cache and a version counter beside a lock object; nothing
 * here takes the lock itself.
 */
package cameraconfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Holds the camera's configuration. */
public class CameraConfigHolder {
    public final Object lock = new Object();
    public final List<Object> cameraList = new ArrayList<>();
    public final List<Object> configList = new ArrayList<>();
    public final List<Object> idList = new ArrayList<>();
    public final Map<Object, Object> cache = new HashMap<>();
    public int version;
}
