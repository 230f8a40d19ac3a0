package eventstore;

/**
 * One metadata row of a stored event.
 */
public final class Metadata {
    public final String key;
    public final String value;

    public Metadata(String key, String value) {
        // Stored as given, with no check for null or duplicate keys.
        this.key = key;
        this.value = value;
    }
}
