package webmessaging;

/**
 * Finds the React tag of a web view.
 */
public final class MessageHandler {
    /**
     * The React tag is the view id; a view with no id gives View.NO_ID (-1).
     */
    public static int getViewTag(MessageChannel view) {
        return view.getId();
    }
}
