/*
 * Mutable record of one analytics event about a media item: the users, the kind of event and
 * action, the media and tag, the time, and the item's layout slot.
 */
package analytics;

import com.giphy.sdk.analytics.models.enums.ActionType;
import com.giphy.sdk.analytics.models.enums.EventType;

/** A pooled analytics event about a media item. */
public class AnalyticsEvent {
    public String userId;
    public String loggedInUserId;
    public String payload;
    public String referenceId;
    public EventType eventType;
    public String mediaId;
    public String tag;
    public ActionType actionType;
    public long timestamp;
    public String layoutType;
    public int position;
}
