/*
 * Reverses the whole list in place, but only while the operation is enabled.
 */
package drawing

import java.util.ArrayList
import java.util.Collections

class ReverseAll : ReverseOperation() {
    override fun apply(drawingOperations: ArrayList<DrawingOperation>) {
        if (enabled) {
            Collections.reverse(drawingOperations)
        }
    }

}
