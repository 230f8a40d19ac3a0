/*
 * fromUri is the only entry point, because the constructor is private; factory stays null until
 * assigned.
 */
package request;

import android.net.Uri;

/** Builds a request. */
public class DataSpecBuilder {
    public final Uri uri;
    public DataSourceFactory factory;

    private DataSpecBuilder(Uri uri) {
        this.uri = uri;
    }

    public static DataSpecBuilder fromUri(Uri uri) {
        return new DataSpecBuilder(uri);
    }
}
