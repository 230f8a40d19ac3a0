package fonts;

import android.net.Uri;

/** A font that a font provider returned: its result code and its file's uri. */
public class FontInfo {
    public final int resultCode;
    public final Uri uri;

    /**
     * Both are kept exactly as the provider returned them.
     */
    public FontInfo(int resultCode, Uri uri) {
        this.resultCode = resultCode;
        this.uri = uri;
    }
}
