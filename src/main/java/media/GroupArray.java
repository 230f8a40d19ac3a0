package media;

import java.util.List;

// The track groups of a media period.
public final class GroupArray {
    public final List<Object> groups;

    /**
     * The list is kept as given, not copied.
     */
    public GroupArray(List<Object> groups) {
        this.groups = groups;
    }
}
