package camera;

import androidx.concurrent.futures.k;

/** Completes an exposure compensation change once a capture result shows the new index. */
public class CaptureResultListener {
    public final int index;
    public final k completer;

    public CaptureResultListener(int index, k completer) {
        this.index = index;
        this.completer = completer;
    }

    public boolean onCaptureResult(int exposureCompensation) {
        return exposureCompensation == index && completer.b(index);
    }
}
