package request;

import android.net.Uri;

/** A request for the data at a URI, loaded through its factory's sources. */
public class DataSpec {
    public final Uri uri;
    public final DataSourceFactory factory;

    /**
     * Copies the builder's fields, so later changes to the builder do not reach this spec.
     */
    public DataSpec(DataSpecBuilder builder) {
        uri = builder.uri;
        factory = builder.factory;
    }
}
