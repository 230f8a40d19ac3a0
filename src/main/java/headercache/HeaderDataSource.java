/*
 * Builds the base request from the builder, then attaches the header map as given, so later
 * changes to that map show through.
 */
package headercache;

import java.util.Map;

import request.DataSpec;
import request.DataSpecBuilder;

/** A request sent with the given headers. */
public class HeaderDataSource extends DataSpec {
    public final Map<String, String> headers;

    public HeaderDataSource(DataSpecBuilder builder, Map<String, String> headers) {
        super(builder);
        this.headers = headers;
    }
}
