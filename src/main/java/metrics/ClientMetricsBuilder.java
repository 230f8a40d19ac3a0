/*
 * Mutable holder for the parts of ClientMetrics; the log source list starts empty and the other
 * fields null.
 */
package metrics;

import java.util.ArrayList;

/**
 * Collects the parts of ClientMetrics.
 */
public final class ClientMetricsBuilder {
    public ArrayList logSourceMetricsList = new ArrayList();
    public TimeWindow timeWindow;
    public GlobalMetrics globalMetrics;
    public String appNamespace;
}
