package holders;

/** Holds the loader whose default font manager is fetched ahead of use. */
public final class FontHolder {
    public final Object loader;

    public FontHolder(Object loader) {
        // Held untyped, kept as given and never replaced.
        this.loader = loader;
    }
}
