// Stand-in for the Giphy SDK's analytics session.
package com.giphy.sdk.analytics.models;

import java.io.Serializable;

public class Session implements Serializable {
}
