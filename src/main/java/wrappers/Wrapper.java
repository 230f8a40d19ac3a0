package wrappers;

import io.flutter.plugin.common.MethodChannel;

/** Holds the channel that events are sent to Dart on, once it is attached. */
public class Wrapper {
    /**
     * Null until attached, so anything sending before then must check it first.
     */
    public MethodChannel channel;
}
