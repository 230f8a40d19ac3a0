/*
 * Keeps the connectivity manager, a handler, the latest network and its capabilities; refresh
 * turns the capabilities into the connected flag.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;

import app.async.TaskRunnable;

/** Watches the network: keeps the current network's capabilities, and can poll for connectivity checks. */
public final class NetworkMonitor {
    public final Context context;
    public final ConnectivityManager manager;
    public final Handler handler;
    public final TaskRunnable checkRunnable = new TaskRunnable(this, 26);
    public Network request;
    public NetworkCapabilities capabilities;
    public boolean connected;
    public boolean monitoring;

    public NetworkMonitor(Context context, Handler handler) {
        this.context = context;
        this.manager = context.getSystemService(ConnectivityManager.class);
        this.handler = handler;
    }

    public void refresh() {
        // True only when capabilities are known and include internet access; null capabilities
        // give false, and the flag reflects capabilities only as of the last refresh.
        connected = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
