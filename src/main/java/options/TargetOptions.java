package options;

import impl.ConfigOption;

/** The options naming what a config is for. */
public interface TargetOptions {
    ConfigOption TARGET_CLASS = new ConfigOption("camerax.core.target.class");
    ConfigOption TARGET_NAME = new ConfigOption("camerax.core.target.name");
}
