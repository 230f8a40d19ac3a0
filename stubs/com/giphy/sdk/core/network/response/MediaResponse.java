// Stand-in for the Giphy SDK's media response.
package com.giphy.sdk.core.network.response;

public class MediaResponse {
}
