package keys;

/** The key an image is cached under. */
public class CacheKey {
}
