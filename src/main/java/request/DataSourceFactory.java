package request;

/** Makes the data sources that load requests. */
public interface DataSourceFactory {
}
