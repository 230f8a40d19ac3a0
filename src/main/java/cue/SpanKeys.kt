package cue

import android.os.Bundle
import android.text.Spanned

// Writes one span of a text as a bundle: where it lies, its type and its data.
object SpanKeys {
    const val KEY_START = "start"
    const val KEY_END = "end"
    const val KEY_FLAGS = "flags"
    const val KEY_TYPE = "type"
    const val KEY_DATA = "data"

    @JvmStatic
    fun toBundle(text: Spanned, span: Any, type: Int, data: Bundle?): Bundle {
        val bundle = Bundle()
        // Start, end and flags are read from the text. A span not attached to it gives -1, -1 and
        // 0.
        bundle.putInt(KEY_START, text.getSpanStart(span))
        bundle.putInt(KEY_END, text.getSpanEnd(span))
        bundle.putInt(KEY_FLAGS, text.getSpanFlags(span))
        bundle.putInt(KEY_TYPE, type)
        // For null data, KEY_DATA is left out rather than stored, so a reader must allow for it
        // being absent.
        if (data != null) bundle.putBundle(KEY_DATA, data)
        return bundle
    }
}
