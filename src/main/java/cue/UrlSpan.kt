package cue

// A span that links its text to an address.
class UrlSpan(val url: String) {
    companion object {
        /**
         * The bundle key for this span's link target.
         */
        const val KEY_URL = "url"
    }
}
