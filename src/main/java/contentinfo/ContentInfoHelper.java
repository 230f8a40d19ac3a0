/*
 * Static helpers around the platform ContentInfo.Builder: one creates a builder from a clip and a
 * source, and each of the others sets one value on a builder the caller passes in and keeps.
 */
package contentinfo;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Builds a platform ContentInfo. */
public class ContentInfoHelper {
    public static ContentInfo.Builder createBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    /**
     * The uri is stored through setLinkUri, the builder's name for it.
     */
    public static void setUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
