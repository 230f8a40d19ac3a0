/*
 * Carries one subtitle cue as read-only properties: text and bitmap, each nullable, plus its
 * alignments, line, position, size, window, colour and style values. The companion holds string
 * keys for these values.
 */
package cue

import android.graphics.Bitmap
import android.text.Layout

// A subtitle cue: its text or bitmap and where it shows. Unset positions hold -Float.MAX_VALUE or Int.MIN_VALUE.
class Cue(
    val text: CharSequence?,
    val textAlignment: Layout.Alignment?,
    val multiRowAlignment: Layout.Alignment?,
    val bitmap: Bitmap?,
    val line: Float,
    val lineAnchor: Int,
    val position: Int,
    val positionAnchor: Float,
    val textSizeType: Int,
    val sizeDimensions: Int,
    val size: Float,
    val windowX: Float,
    val windowY: Float,
    val multiRow: Boolean,
    val fillColor: Int,
    val displayY: Int,
    val styleMedian: Float,
    val rubyPos: Int,
) {
    /**
     * Eighteen of these strings equal a constructor property's name exactly, so renaming a
     * property leaves its key string as it was unless the constant changes too; KEY_SPANS and
     * KEY_BITMAP_BYTES are the two keys with no property of that name.
     */
    companion object {
        const val KEY_TEXT = "text"
        const val KEY_SPANS = "spans"
        const val KEY_TEXT_ALIGNMENT = "textAlignment"
        const val KEY_MULTI_ROW_ALIGNMENT = "multiRowAlignment"
        const val KEY_BITMAP = "bitmap"
        const val KEY_BITMAP_BYTES = "bitmapBytes"
        const val KEY_LINE = "line"
        const val KEY_LINE_ANCHOR = "lineAnchor"
        const val KEY_POSITION = "position"
        const val KEY_POSITION_ANCHOR = "positionAnchor"
        const val KEY_TEXT_SIZE_TYPE = "textSizeType"
        const val KEY_SIZE = "size"
        const val KEY_SIZE_DIMENSIONS = "sizeDimensions"
        const val KEY_WINDOW_X = "windowX"
        const val KEY_WINDOW_Y = "windowY"
        const val KEY_FILL_COLOR = "fillColor"
        const val KEY_MULTI_ROW = "multiRow"
        const val KEY_DISPLAY_Y = "displayY"
        const val KEY_STYLE_MEDIAN = "styleMedian"
        const val KEY_RUBY_POS = "rubyPos"
    }
}
