package bundling;

/** Takes the user agent to send with requests. */
public interface Bundler {
    void setUserAgent(String userAgent);
}
