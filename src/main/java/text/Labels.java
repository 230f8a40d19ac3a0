package text;

/** Trace section labels, kept within the platform's 127-character limit. */
public final class Labels {
    public static String traceLabel(String label) {
        // Cuts to 127 chars: a 200-char label keeps its first 127.
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
