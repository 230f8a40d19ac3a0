/*
 * Checks ReverseFromIndex with start index 1 on [a, b, c, d]. Index 0 stays in place and indices 1
 * to 3 are reversed in place, which gives [a, d, c, b].
 */
package drawing;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ReverseFromIndexTest {
    @Test
    public void reversesFromTheStartIndexToTheEnd() {
        DrawingOperation a = new DrawingOperation(), b = new DrawingOperation(), c = new DrawingOperation(), d = new DrawingOperation();
        ArrayList<DrawingOperation> operations = new ArrayList<>(List.of(a, b, c, d));
        ReverseFromIndex reverse = new ReverseFromIndex(1);
        reverse.enabled = true;
        reverse.apply(operations);
        assertEquals(List.of(a, d, c, b), operations);
    }
}
