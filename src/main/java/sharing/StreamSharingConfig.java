/*
 * Wraps a FrozenConfig as the UseCaseSettings of stream sharing, keeping the config reference as
 * given.
 */
package sharing;

import config.FrozenConfig;
import config.UseCaseSettings;

/** The settings of stream sharing. */
public class StreamSharingConfig implements UseCaseSettings {
    public final FrozenConfig config;

    public StreamSharingConfig(FrozenConfig config) {
        this.config = config;
    }
}
