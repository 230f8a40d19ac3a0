package app.tasks4;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/** Tells a 5G non-standalone network (code 10) from 4G (code 5) by the display info. */
public final class PhoneStateCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    private final ConnectivityMonitor monitor;

    public PhoneStateCallback(ConnectivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        // Override types 3 to 5 count as 5G non-standalone. Any other override, none included, is
        // reported as 4G.
        monitor.updateNetworkType(override >= 3 && override <= 5 ? 10 : 5);
    }
}
