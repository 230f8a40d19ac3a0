package video;

/** Told when the user leaves the activity. */
public interface LeaveHintListener {
}
