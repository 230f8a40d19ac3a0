/*
 * Reverses the tail of the list in place, from index start to the end, by swapping pairs from both
 * ends inward.
 */
package drawing

import java.util.ArrayList
import java.util.Collections

class ReverseFromIndex(val start: Int) : ReverseOperation() {
    override fun apply(drawingOperations: ArrayList<DrawingOperation>) {
        if (enabled) {
            var i = start
            var j = drawingOperations.lastIndex
            // Stops when the two indices meet. A start at or past lastIndex swaps nothing, and for
            // start 1 on five items the swaps are (1,4) and (2,3).
            while (i < j) {
                Collections.swap(drawingOperations, i, j)
                i++
                j--
            }
        }
    }
}
