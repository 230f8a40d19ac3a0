/*
 * Keeps what a bandwidth estimate is built from: starting estimates keyed by network type, a
 * sliding percentile of weighted samples, and running totals of bytes and elapsed time.
 * initialEstimate gives the starting value for a type, and reportSample hands one sample to the
 * listener.
 */
package bandwidth;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.tasks4.Acceptor;

/** Estimates the bandwidth from transfer samples; the estimate starts from a value per network type. */
public final class BandwidthMeter {
    public final Context context;
    public final Map<Integer, Long> initialEstimates;
    public final boolean resetOnStateChange;
    public final Acceptor listener;
    public final SlidingPercentile samples = new SlidingPercentile();
    public int state;
    public String countryCode;
    public long estimate;
    public int pendingTransfers;
    public long sampleStartMs;
    public long sampleBytes;
    public long totalBytes;
    public long totalElapsedMs;

    public BandwidthMeter(Context context, Map<Integer, Long> initialEstimates, boolean resetOnStateChange, Acceptor listener) {
        this.context = context;
        this.initialEstimates = initialEstimates;
        this.resetOnStateChange = resetOnStateChange;
        this.listener = listener;
    }

    public long initialEstimate(int networkType) {
        // A network type with no entry gets 1,000,000; for example, a type missing from the map
        // yields that value instead of null.
        return initialEstimates.getOrDefault(networkType, 1_000_000L);
    }

    public void reportSample(long bytes, int elapsedMs, long estimate) {
        // The sample goes out as a three-element array in the order bytes, elapsedMs, estimate,
        // with elapsedMs widened to long.
        listener.accept(new long[] {bytes, elapsedMs, estimate});
    }

    /** The weighted samples the estimate is taken from. */
    public static final class SlidingPercentile {
        public final List<Object> entries = new ArrayList<>();
        public int sortOrder = -1;
        public int nextIndex;
        public int totalWeight;
    }
}
