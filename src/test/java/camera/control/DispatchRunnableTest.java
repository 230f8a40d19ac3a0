/*
 * Tests DispatchRunnable, which uses an int kind to choose an action and applies a boolean flag to
 * a target. Kinds 0 to 8 are covered: camera-control activation, screen transition progress and
 * events, composite flags, timer frame callbacks, the fullscreen window flag, recorder muting,
 * audio source state, player listeners and capture client restarts. Each case builds a target,
 * runs the runnable synchronously and inspects the target's fields.
 */
package camera.control;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adapters.FutureAdapter;
import android.app.Activity;
import android.os.Looper;
import android.view.WindowManager;
import app.threading.SerialExecutor;
import audio.AudioSource;
import camera2.CaptureClient;
import camera2.ControlSession;
import com.facebook.react.modules.core.JavaTimerManager;
import com.facebook.react.uimanager.D_2;
import com.google.common.util.concurrent.ListenableFuture;
import config.MutableConfig;
import frames.FrameScheduler;
import holders.CameraSurfaceHolder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import player.PlayerCallback;
import player.PlayerImpl;
import recording.AudioController;
import recording.VideoRecorder;
import ui.LifecycleEvent;
import ui.ScreenController;
import usecase.CanceledOperationException;
import webview.compat.CompositeAdapter;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
  /**
   * Builds the runnable and runs it at once on the test thread.
   */
  static void run(Object target, boolean flag, int kind) {
    new DispatchRunnable(target, flag, kind).run();
  }

  @Test
  public void kind0ActivationAppliesThePendingUpdateAndDeactivationCancels() {
    ControlSession session = new ControlSession();
    CameraControlImpl control = new CameraControlImpl(session, new SerialExecutor(Runnable::run));
    // The control starts inactive, so this update stays pending.
    ListenableFuture<?> pending = control.applyOptions(new ConfigProvider(MutableConfig.create()));
    run(control, true, 0);
    // The first activation applies the pending update. The second finds nothing pending, which is
    // why configUpdates stays at 1.
    run(control, true, 0);
    assertTrue(pending.isDone());
    assertEquals(1, session.configUpdates);
    // Storing the completer in control.completer makes it look like a request is still in flight.
    ListenableFuture<?> inFlight = FutureAdapter.toFuture(c -> control.completer = c);
    // Deactivating fails the stored completer with CanceledOperationException and then clears the
    // field.
    run(control, false, 0);
    assertTrue(assertThrows(ExecutionException.class, inFlight::get).getCause() instanceof CanceledOperationException);
    assertNull(control.completer);
  }

  @Test
  public void kinds1To4() {
    ScreenController screen = new ScreenController();
    run(screen, true, 1);
    assertEquals(1f, screen.progress, 0);
    run(screen, false, 1);
    // The true run sets progress to 1, and the false run resets it to 0. The two runs record
    // DID_APPEAR and then WILL_APPEAR, in that order.
    assertEquals(List.of(LifecycleEvent.DID_APPEAR, LifecycleEvent.WILL_APPEAR), screen.events);
    assertEquals(0f, screen.progress, 0);
    D_2 flags = new D_2();
    run(new CompositeAdapter(flags, 0), true, 2);
    // Kind 2 sets the flags field to 1 for true and back to 0 for false, each time through a new
    // CompositeAdapter.
    assertEquals(1, flags.flags);
    run(new CompositeAdapter(flags, 0), false, 2);
    assertEquals(0, flags.flags);
    JavaTimerManager timers = new JavaTimerManager();
    int[] frames = {0};
    timers.y = new FrameScheduler();
    timers.G = time -> frames[0]++;
    run(timers, true, 3);
    // Idling the main looper for 100 ms lets the scheduled frame run, so the counting lambda runs
    // exactly once after the true run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    assertTrue(timers.J && frames[0] == 1);
    run(timers, false, 3);
    // Running kind 3 with false turns the checked boolean back to false.
    assertFalse(timers.J);
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    run(activity, true, 4);
    assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  @Test
  public void kinds5To8() {
    CameraSurfaceHolder holder = new CameraSurfaceHolder(0, false);
    VideoRecorder recorder = new VideoRecorder();
    // Kind 5 reaches the recorder through holder.owner.
    holder.owner = recorder;
    run(holder, true, 5);
    assertTrue(recorder.audioMuted);
    AudioSource source = new AudioSource();
    source.state = 2;
    run(new AudioController(source), true, 6);
    source.state = 1;
    run(new AudioController(source), false, 6);
    // Only the combined result of the two runs, state 2 with true and then state 1 with false, is
    // checked: the source is sending and its audio is disabled.
    assertTrue(source.sending && !source.audioEnabled);
    PlayerCallback callback = new PlayerCallback();
    callback.owner.player = new PlayerImpl(null, List.of());
    List<Object> heard = new ArrayList<>();
    callback.owner.player.listeners.listeners.add((Consumer<Object>) heard::add);
    run(callback, true, 7);
    run(callback, true, 7);
    // Two true runs are heard only once, so a repeated value is not forwarded to listeners again.
    assertEquals(List.of(true), heard);
    CaptureClient client = new CaptureClient();
    client.state = 4;
    run(client, true, 8);
    client.state = 2;
    run(client, true, 8);
    // The run with state 4 does not restart the client, but the run with state 2 does. That gives
    // one restart in total, and the client ends enabled.
    assertEquals(1, client.restarts);
    assertTrue(client.enabled);
  }
}
