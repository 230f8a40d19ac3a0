/*
 * Checks that an enabled PlatformBackCallback registers a BackCallbackAdapter with the window's
 * back dispatcher, that each invocation reaches the back dispatcher's fallback, and that the
 * adapter stays registered after invoking.
 */
package back.navigation;

import static org.junit.Assert.*;

import android.os.Looper;
import android.window.WindowOnBackInvokedDispatcher;
import backpress.FallbackCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlatformBackCallbackTest {
    @Test
    public void staysRegisteredWithThePlatformWhileEnabled() {
        // Opts the app into platform back callbacks, which the window dispatcher needs before it
        // takes registered callbacks.
        RuntimeEnvironment.getApplication().getApplicationInfo().setEnableOnBackInvokedCallback(true);
        WindowOnBackInvokedDispatcher platform = new WindowOnBackInvokedDispatcher(RuntimeEnvironment.getApplication(), Looper.getMainLooper());
        PlatformBackCallback callback = new PlatformBackCallback(platform, 0);
        callback.setEnabled(true);
        assertTrue(platform.getTopCallback() instanceof BackCallbackAdapter);
        int[] fellBack = new int[1];
        callback.dispatcher = new BackDispatcher(new BackDispatcher.Owner(new FallbackCallback(() -> fellBack[0]++)));
        // Invoked twice to show the adapter stays registered and each invocation reaches the
        // fallback.
        platform.getTopCallback().onBackInvoked();
        platform.getTopCallback().onBackInvoked();
        assertEquals(2, fellBack[0]);
        assertTrue(platform.getTopCallback() instanceof BackCallbackAdapter);
    }
}
