package securestorage;

/**
 * The answer to a method call.
 */
public interface MethodResult {
    /**
     * One of these three answers each method call.
     */
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
