/*
 * Adds factory methods to OptionsBundle; from copies the source's entries into a new map, so later
 * puts leave the source's map unchanged.
 */
package impl;

/**
 * Camera options that may still change.
 */
public final class MutableOptionsBundle extends OptionsBundle {
    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    public static MutableOptionsBundle from(OptionsBundle source) {
        MutableOptionsBundle bundle = create();
        bundle.options.putAll(source.options);
        return bundle;
    }
}
