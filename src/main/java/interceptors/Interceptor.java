package interceptors;

import android.net.Uri;

import java.util.HashMap;

import request.DataSourceFactory;
import request.DataSpec;

/** Makes the request for a URI. */
public interface Interceptor {
    /**
     * Gets the request headers and the factory that the data spec is built with.
     */
    DataSpec createDataSource(Uri uri, HashMap<String, String> headers, DataSourceFactory factory);
}
