/*
 * Pairs a PositionListener with the Date passed in; neither field can be reassigned after
 * construction.
 */
package camera.internal;

import java.util.Date;

public final class TimestampedValue {

    public final PositionListener value;

    public final Date timestamp;

    public TimestampedValue(final PositionListener value, final Date timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }

}
