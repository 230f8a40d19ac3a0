/*
 * Lists the options that are set, returns one option's value, or takes a callback for visiting
 * them.
 */
package config;

import java.util.Set;

import impl.ConfigOption;
import swiperefresh.ActionCallback;

/** Camera options, read by option. */
public interface Config {
    Set<ConfigOption> listOptions();

    Object retrieveOption(ConfigOption option);

    void visitOptions(ActionCallback visitor);
}
