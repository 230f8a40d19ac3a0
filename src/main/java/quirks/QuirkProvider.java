package quirks;

import java.util.List;

/** The quirks of this device, looked up by class: camerax's provider under this package's name. */
public class QuirkProvider extends camerax.QuirkProvider {
    /**
     * Hands the list straight to the camerax provider.
     */
    public QuirkProvider(List<Object> quirks) {
        super(quirks);
    }
}
