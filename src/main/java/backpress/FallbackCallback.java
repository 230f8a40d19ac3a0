package backpress;

/**
 * The action run on a back press that no gesture animation finishes.
 */
public class FallbackCallback {
    public final Runnable action;

    public FallbackCallback(Runnable action) {
        this.action = action;
    }
}
