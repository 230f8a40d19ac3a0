package handlers;

import java.util.Map;

import processing.OutputConfig;

/** Sets up the surface of one output of a processing node. */
public interface OutputHandler {
    /**
     * Gets the node's output config with the entry of one output.
     */
    void handleOutput(OutputConfig config, Map.Entry<?, ?> output);
}
