package viewcompat;

import android.net.Uri;
import android.os.Bundle;

/** Builds the content handed to a view. */
public interface ContentPayloadBuilder {
    /**
     * The setters return nothing, so calls cannot be chained; set everything, then build.
     */
    ContentPayload buildContentInfo();

    void setExtras(Bundle extras);

    void setContentUri(Uri uri);

    void setFlags(int flags);
}
