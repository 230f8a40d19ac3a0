package camera;

import state.Holder;

/** A camera result that is already there: its holder keeps the value. */
public final class CameraFutureResult {
    public final Holder holder = new Holder();
}
