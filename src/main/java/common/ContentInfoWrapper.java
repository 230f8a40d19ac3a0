package common;

import android.view.ContentInfo;

/** Wraps a platform ContentInfo. */
public class ContentInfoWrapper {
    public final ContentInfo info;

    public ContentInfoWrapper(ContentInfo info) {
        this.info = info;
    }
}
