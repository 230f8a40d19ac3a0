package viewcompat;

import app.camera.compat.ContentInfoBuilder;

/** Content handed to a view, such as a paste or a drop. */
public class ContentPayload {
    public final ContentInfoBuilder content;

    /**
     * Holds the builder object itself, so later changes to it show through this payload.
     */
    public ContentPayload(ContentInfoBuilder content) {
        this.content = content;
    }
}
