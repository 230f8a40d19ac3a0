package dialog;

/** Shows the dialog module's alerts in the current activity's fragment manager. */
public class DialogFragmentHelper {
}
