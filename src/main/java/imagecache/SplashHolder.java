package imagecache;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import image.EncodedImage;
import keys.CacheKey;

/** The disk cache of encoded images, with the images still waiting to be written. */
public class SplashHolder {
    public final Map<CacheKey, EncodedImage> pendingStore = new ConcurrentHashMap<>();
    public final Map<CacheKey, byte[]> disk = new HashMap<>();

    public void writeToCache(CacheKey key, EncodedImage image) {
        // Stores a copy, so later changes to the image's bytes do not reach the disk map.
        disk.put(key, image.bytes.clone());
    }
}
