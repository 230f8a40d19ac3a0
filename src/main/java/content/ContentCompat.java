package content;

import android.content.ClipData;
import android.view.ContentInfo;

/** Content handed to a view (pasted, dropped...), as the platform's ContentInfo. */
public interface ContentCompat {
    /**
     * ContentInfo is a platform class from API level 31, so callers need that level.
     */
    ContentInfo getContentInfo();

    int getSource2();

    ClipData getClip2();

    int getFlags2();
}
