/*
 * Asks the package manager for content providers that answer the emoji-font loading intent. When
 * one exists, its authority feeds the FontMetadataLoader that the factory holds.
 */
package fonts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import metadata.FontMetadataLoader;

/** The emoji font config of the device's emoji font provider, if it has one. */
public class FontConfigFactory {
    public final FontMetadataLoader loader;

    FontConfigFactory(FontMetadataLoader loader) {
        this.loader = loader;
    }

    public static FontConfigFactory create(Context context) {
        List<ResolveInfo> providers = context.getPackageManager()
                .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        // Returns null when no provider matches, so callers must check. With several matches, only
        // the first in the package manager's order is used.
        return providers.isEmpty() ? null
                : new FontConfigFactory(new FontMetadataLoader(context, providers.get(0).providerInfo.authority));
    }
}
