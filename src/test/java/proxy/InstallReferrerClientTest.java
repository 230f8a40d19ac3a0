/*
 * proxy.InstallReferrerClient is an InvocationHandler built from a target and a kind. Kind 0
 * around a CompositeAdapter forwards calls made on a dynamic proxy, and kind 1 around an
 * InstallReferrerState handles referrer listener callbacks by posting them to the main looper. The
 * tests drive that looper by hand to see the posted work.
 */
package proxy;

import static org.junit.Assert.*;

import android.util.Log;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import futures.AsyncTransform;
import java.lang.reflect.Proxy;
import mapping.Mapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import referrer.InstallReferrerState;
import webview.compat.CompositeAdapter;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerClientTest {
  /**
   * Wraps a Mapper in a CompositeAdapter and then in a dynamic AsyncTransform proxy, so apply runs
   * through the handler's invoke.
   */
  static AsyncTransform forwarding(Mapper mapper) {
    return (AsyncTransform) Proxy.newProxyInstance(AsyncTransform.class.getClassLoader(), new Class<?>[] {AsyncTransform.class},
        new proxy.InstallReferrerClient(new CompositeAdapter(mapper, 0), 0));
  }

  @Test
  public void callsAreForwardedToTheAdapterAndItsErrorsRethrown() {
    assertEquals("1!", forwarding(x -> x + "!").apply(1).value);
    // The mapper's own exception should surface, not an InvocationTargetException or the proxy's
    // UndeclaredThrowableException wrapping it.
    assertThrows(IllegalStateException.class, () -> forwarding(x -> { throw new IllegalStateException(); }).apply(1));
  }

  @Test
  public void setupResultAndDisconnectionArePostedToTheHandler() throws Throwable {
    InstallReferrerClient.storeReferrer = "utm_source=test";
    InstallReferrerState state = new InstallReferrerState(RuntimeEnvironment.getApplication());
    // Creating the state starts the setup, but nothing is stored until the main looper runs.
    assertFalse(state.preferences.contains("installReferrer"));
    ShadowLooper.idleMainLooper();
    assertEquals("utm_source=test", state.preferences.getString("installReferrer", null));
    assertFalse(((InstallReferrerClient) state.referrerClient).connected);
    // Invoked directly with the disconnection method; its log appears only after the looper runs
    // again.
    new proxy.InstallReferrerClient(state, 1).invoke(null, InstallReferrerStateListener.class.getMethod("onInstallReferrerServiceDisconnected"), null);
    ShadowLooper.idleMainLooper();
    assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("RNInstallReferrerClient").get(0).type);
  }
}
