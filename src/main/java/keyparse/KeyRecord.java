package keyparse;

// A serialized key: its type URL, proto bytes, output prefix and id requirement.
public final class KeyRecord {
    public final Object typeUrl;
    public final Object value;
    public final Object outputPrefix;
    public final Object idRequirement;

    /**
     * Every field is untyped, so callers cast them to the types they expect.
     */
    public KeyRecord(Object typeUrl, Object value, Object outputPrefix, Object idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
