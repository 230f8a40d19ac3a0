/*
 * Groups what is uploaded about the client: the covered time window, a list of log source metrics,
 * store-wide metrics and the app namespace, all fixed at construction.
 */
package metrics;

import java.util.List;

/**
 * The metrics that are uploaded about the client.
 */
public final class ClientMetrics {
    public final TimeWindow timeWindow;
    public final List logSourceMetrics;
    public final GlobalMetrics globalMetrics;
    public final String appNamespace;

    public ClientMetrics(TimeWindow timeWindow, List logSourceMetrics, GlobalMetrics globalMetrics, String appNamespace) {
        this.timeWindow = timeWindow;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
