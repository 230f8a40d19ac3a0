/*
 * Checks NavigationEvent's generated toString, equals and hashCode, which cover each field.
 */
package back.navigation;

import static org.junit.Assert.*;

import org.junit.Test;

public class NavigationEventTest {
    @Test
    public void printsAndComparesEveryField() {
        // Constructor order is progress, touchX, touchY, swipeEdge, frameTimeMillis, which differs
        // from the printed order.
        NavigationEvent event = new NavigationEvent(0.5f, 1f, 2f, 1, 7L);
        assertEquals("NavigationEvent(touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=1, frameTimeMillis=7)", event.toString());
        assertEquals(new NavigationEvent(0.5f, 1f, 2f, 1, 7L), event);
        assertEquals(new NavigationEvent(0.5f, 1f, 2f, 1, 7L).hashCode(), event.hashCode());
        assertNotEquals(new NavigationEvent(0.5f, 1f, 2f, 1, 8L), event);
    }
}
