package emoji;

import android.content.Context;

/** Loads the emoji font's metadata for the given context. */
public class EmojiConfigLoader {
    /**
     * Kept for the loader's whole life, so whatever context is passed stays reachable.
     */
    public final Context context;

    public EmojiConfigLoader(Context context) {
        this.context = context;
    }
}
