package cue

// A span that sets the font family and style of its text.
class FontSpan(val family: String, val style: Int) {
    /**
     * Bundle keys for the span's font family and style.
     */
    companion object {
        const val KEY_FAMILY = "family"
        const val KEY_STYLE = "style"
    }
}
