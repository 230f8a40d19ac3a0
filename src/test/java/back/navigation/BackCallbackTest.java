/*
 * Checks what DefaultBackCallback.handleOnBackPressed does. Without a dispatcher it throws. While
 * its gesture is finishing with a pending event, it starts the event's animator, clears the stack
 * back to idle and disables itself without falling back. Otherwise, the dispatcher owner's
 * fallback runs.
 */
package back.navigation;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import backpress.FallbackCallback;
import backpress.PendingEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackCallbackTest {
    /**
     * Set by the owner's FallbackCallback, so it shows whether the fallback ran.
     */
    private final boolean[] fellBack = new boolean[1];
    private final BackDispatcher dispatcher = new BackDispatcher(new BackDispatcher.Owner(new FallbackCallback(() -> fellBack[0] = true)));
    private final BackCallback callback = new DefaultBackCallback();

    /** Attaches the callback, enabled, as the one whose gesture is finishing. */
    private BackStack finishingGesture() {
        callback.dispatcher = dispatcher;
        callback.enabled = true;
        dispatcher.stack.currentCallback = callback;
        // State -1 goes with a current callback; after the animated finish the stack is expected
        // back at 0.
        dispatcher.stack.state = -1;
        return dispatcher.stack;
    }

    @Test
    public void aPressOutsideADispatcherThrows() {
        assertThrows(IllegalStateException.class, callback::handleOnBackPressed);
    }

    @Test
    public void aPendingEventFinishesWithItsAnimation() {
        BackStack stack = finishingGesture();
        stack.pendingEvent = new PendingEvent(ValueAnimator.ofFloat(0, 1));
        // Kept so the animator can still be checked after the press.
        PendingEvent event = stack.pendingEvent;
        callback.handleOnBackPressed();
        assertTrue(event.animator.isStarted());
        assertFalse(fellBack[0]);
        assertNull(stack.currentCallback);
        assertEquals(0, stack.state);
        assertEquals("Idle()", stack.flow.value.toString());
        assertFalse(callback.enabled);
    }

    @Test
    public void withoutAnimationTheFallbackRuns() {
        finishingGesture();
        callback.handleOnBackPressed();
        assertTrue(fellBack[0]);
    }

    @Test
    public void aPlainPressRunsTheFallback() {
        // Attached but not in a gesture, so the press takes the plain path.
        callback.dispatcher = dispatcher;
        callback.handleOnBackPressed();
        assertTrue(fellBack[0]);
        assertNull(dispatcher.stack.currentCallback);
        assertEquals(IdleState.IDLE, dispatcher.stack.flow.value);
    }
}
