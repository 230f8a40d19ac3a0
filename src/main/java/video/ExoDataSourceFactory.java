package video;

import com.facebook.react.bridge.ReactApplicationContext;

/** The player's data source settings, bound to one React context. */
public class ExoDataSourceFactory {
    public final ReactApplicationContext context;

    /**
     * The context is fixed for the factory's life, so another context needs a new factory.
     */
    public ExoDataSourceFactory(ReactApplicationContext context) {
        this.context = context;
    }
}
