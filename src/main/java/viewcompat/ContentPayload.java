package viewcompat;

import common.ContentInfoWrapper;

/** Content handed to a view, such as a paste or a drop. */
public class ContentPayload {
    public final ContentInfoWrapper content;

    public ContentPayload(ContentInfoWrapper content) {
        this.content = content;
    }
}
