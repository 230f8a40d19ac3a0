/*
 * Checks that ReverseAll leaves the list alone while its enabled flag is false. Once the flag is
 * set, it reverses the whole list in place.
 */
package drawing;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ReverseAllTest {
    @Test
    public void reversesTheWholeListWhileEnabled() {
        DrawingOperation a = new DrawingOperation(), b = new DrawingOperation(), c = new DrawingOperation();
        ArrayList<DrawingOperation> operations = new ArrayList<>(List.of(a, b, c));
        ReverseAll reverse = new ReverseAll();
        reverse.apply(operations);
        // A newly built ReverseAll is disabled, so the first apply keeps the original order.
        assertEquals(List.of(a, b, c), operations);
        reverse.enabled = true;
        reverse.apply(operations);
        assertEquals(List.of(c, b, a), operations);
    }
}
