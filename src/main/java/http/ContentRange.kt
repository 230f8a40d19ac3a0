package http

import java.util.regex.Pattern

/** A byte range of a response, from its Content-Range header; an open end is Int.MAX_VALUE. */
data class ContentRange(val start: Int, val end: Int) {
    companion object {
        /**
         * Compiled on first use; "bytes 0-99/200" splits into bytes, 0, 99 and 200.
         */
        @JvmField
        val splitPattern = lazy { Pattern.compile("[ /-]") }
    }
}
