package channel;

/**
 * A call that arrived on a method channel: its method's name and its arguments.
 */
public class MethodCall {
    public final String method;
    /**
     * Untyped and final; the handler casts it to the form its method expects.
     */
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
