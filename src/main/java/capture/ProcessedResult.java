package capture;

/** An image capture's processed result. */
public final class ProcessedResult {
}
