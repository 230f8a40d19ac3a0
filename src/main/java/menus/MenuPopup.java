package menus;

/**
 * A cascading menu popup.
 */
public class MenuPopup {
    // While true, a closing sub menu closes at once rather than animating.
    public boolean shouldCloseImmediately;
}
