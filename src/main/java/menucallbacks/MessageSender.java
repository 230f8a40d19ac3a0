package menucallbacks;

/**
 * The cascading popup's callback for sub menus; it knows the popup it opens them in.
 */
public class MessageSender {
    /**
     * Fixed at construction, so one sender serves one popup.
     */
    public final Object popup;

    public MessageSender(Object popup) {
        this.popup = popup;
    }
}
