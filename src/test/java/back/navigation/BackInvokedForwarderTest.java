/*
 * BackInvokedForwarder's second argument selects its target: 0 a back callback, 1 a Dispatchable's
 * dispatch, and 2 a Runnable's run.
 */
package back.navigation;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ui.Dispatchable;

@RunWith(RobolectricTestRunner.class)
public class BackInvokedForwarderTest {
    @Test
    public void forwardsToTheTargetItsKindNames() {
        BackInvokedForwarder toCallback = new BackInvokedForwarder(new PlatformBackCallback(null, 0), 0);
        // The callback has no dispatcher, so forwarding to it throws with this message.
        assertThrows("This input is not added to any dispatcher.", IllegalStateException.class, toCallback::onBackInvoked);
        List<String> calls = new ArrayList<>();
        new BackInvokedForwarder((Dispatchable) () -> calls.add("dispatch"), 1).onBackInvoked();
        new BackInvokedForwarder((Runnable) () -> calls.add("run"), 2).onBackInvoked();
        assertEquals(List.of("dispatch", "run"), calls);
    }
}
