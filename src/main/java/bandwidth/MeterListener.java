package bandwidth;

/** Hands network type changes to a bandwidth meter. */
public final class MeterListener {
    public final BandwidthMeter meter;

    public MeterListener(BandwidthMeter meter) {
        this.meter = meter;
    }
}
