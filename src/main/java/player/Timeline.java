package player;

import java.util.HashMap;
import java.util.Map;

/** The periods of a playlist, each by its uid with its position in the window in microseconds. */
public class Timeline {
    public final Map<Object, Long> periods = new HashMap<>();

    public boolean isEmpty() {
        return periods.isEmpty();
    }

    public Period getPeriodByUid(Object uid, Period period) {
        // An unknown uid unboxes a null Long and throws NullPointerException; fills and returns
        // the given period.
        period.positionInWindowUs = periods.get(uid);
        return period;
    }
}
