package media;

// A media period and its track groups.
public final class MediaPeriodSource {
    private final GroupArray groupArray;

    public MediaPeriodSource(GroupArray groupArray) {
        this.groupArray = groupArray;
    }

    /**
     * Returns the same array that was given at construction.
     */
    public GroupArray getGroupArray() {
        return groupArray;
    }
}
