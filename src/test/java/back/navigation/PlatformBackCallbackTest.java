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
        RuntimeEnvironment.getApplication().getApplicationInfo().setEnableOnBackInvokedCallback(true);
        WindowOnBackInvokedDispatcher platform = new WindowOnBackInvokedDispatcher(RuntimeEnvironment.getApplication(), Looper.getMainLooper());
        PlatformBackCallback callback = new PlatformBackCallback(platform, 0);
        callback.setEnabled(true);
        assertTrue(platform.getTopCallback() instanceof BackCallbackAdapter);
        boolean[] fellBack = new boolean[1];
        callback.dispatcher = new BackDispatcher(new BackDispatcher.Owner(new FallbackCallback(() -> fellBack[0] = true)));
        callback.enabled = true;
        callback.dispatcher.stack.currentCallback = callback;
        callback.dispatcher.stack.state = -1;
        platform.getTopCallback().onBackInvoked();
        assertTrue(fellBack[0]);
        assertNull(platform.getTopCallback());
    }
}
