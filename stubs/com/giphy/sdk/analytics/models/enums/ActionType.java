// Stand-in for the Giphy SDK's analytics action type.
package com.giphy.sdk.analytics.models.enums;

public enum ActionType {
    SEEN,
    CLICK
}
