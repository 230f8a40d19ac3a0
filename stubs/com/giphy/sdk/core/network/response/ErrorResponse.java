// Stand-in for the Giphy SDK's ErrorResponse: the error body of a failed API call.
package com.giphy.sdk.core.network.response;

public class ErrorResponse {
}
