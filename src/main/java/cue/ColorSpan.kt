package cue

// A span that colours its text.
class ColorSpan(val red: Int, val green: Int, val blue: Int) {
    /**
     * Bundle keys for the three colour channels of this span.
     */
    companion object {
        const val KEY_RED = "red"
        const val KEY_GREEN = "green"
        const val KEY_BLUE = "blue"
    }
}
