/*
 * Tests how CameraControlImpl.applyOptions passes option sets to a ControlSession. While active,
 * the update reaches the session at once and its future completes. While inactive, the update
 * stays pending, a newer call cancels the older future, and only the latest options are kept. The
 * executor runs tasks inline, so every effect is visible as soon as the call returns.
 */
package camera.control;

import static org.junit.Assert.*;

import adapters.FutureAdapter;
import app.threading.SerialExecutor;
import camera2.ControlSession;
import concurrency.CancellableFuture;
import config.MutableConfig;
import impl.ConfigOption;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import usecase.CanceledOperationException;

public class CameraControlImplTest {
  final ControlSession session = new ControlSession();
  /**
   * A SerialExecutor over Runnable::run runs submitted work on the calling thread, so no test has
   * to wait or idle a looper.
   */
  final CameraControlImpl control = new CameraControlImpl(session, new SerialExecutor(Runnable::run));
  final ConfigOption option = new ConfigOption("a");

  /**
   * Builds a fresh config holding one value under the shared option, so each call gives
   * applyOptions a distinct option set.
   */
  ConfigProvider options(Object value) {
    MutableConfig config = MutableConfig.create();
    config.put(option, value);
    return new ConfigProvider(config);
  }

  @Test
  public void activeControlCompletesOnceTheSessionHasTheOptions() {
    control.active = true;
    CancellableFuture future = control.applyOptions(options(1));
    assertTrue(future.isDone());
    assertEquals(1, session.configUpdates);
    assertEquals(1, session.options.retrieveOption(option));
    assertFalse(control.pendingUpdate);
  }

  @Test
  public void inactiveControlKeepsTheUpdatePendingAndCancelsTheReplacedOne() {
    // The control starts inactive, so neither update reaches the session.
    CancellableFuture first = control.applyOptions(options(1));
    CancellableFuture second = control.applyOptions(options(2));
    assertTrue(control.pendingUpdate);
    assertFalse(second.isDone());
    assertEquals(0, session.configUpdates);
    // Replacing the pending update fails the first future, with CanceledOperationException as the
    // cause of the ExecutionException.
    assertTrue(assertThrows(ExecutionException.class, first::get).getCause() instanceof CanceledOperationException);
    assertEquals(2, ((MutableConfig) control.options.config).get(option, null));
  }

  @Test
  public void clearResolverRunsTheSameUpdate() {
    control.active = true;
    // CaptureOptionsResolver with kind 0, turned into a future, drives the same update path and
    // completes at once because the control is active.
    assertTrue(FutureAdapter.toFuture(new CaptureOptionsResolver(control, 0)).isDone());
    assertEquals(1, session.configUpdates);
  }
}
