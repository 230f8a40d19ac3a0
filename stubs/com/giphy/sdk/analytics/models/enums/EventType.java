// Stand-in for the Giphy SDK's analytics event type.
package com.giphy.sdk.analytics.models.enums;

public enum EventType {
    GIF_SEARCH
}
