package popups;

/** A drop-down whose list is open or closed. */
public class ListPopup {
    public boolean open;

    /**
     * Only records the state; nothing is opened or closed here.
     */
    public void setOpen(boolean open) {
        this.open = open;
    }
}
