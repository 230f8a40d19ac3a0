/*
 * Exception that carries a possibly null Giphy ErrorResponse, exposed as a Java field, with an
 * optional detail message.
 */
package app.giphy.error

import com.giphy.sdk.core.network.response.ErrorResponse

class GiphyApiException : Exception {
    @JvmField
    val errorResponse: ErrorResponse?

    constructor(errorResponse: ErrorResponse?) {
        this.errorResponse = errorResponse
    }

    constructor(detailMessage: String, errorResponse: ErrorResponse?) : super(detailMessage) {
        this.errorResponse = errorResponse
    }
}
