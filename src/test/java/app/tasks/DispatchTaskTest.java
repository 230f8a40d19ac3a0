/*
 * Drives DispatchTask, built from a target, an integer argument, a payload and an opcode, whose
 * run() applies the opcode's operation to the target. Each test builds one target of the class an
 * opcode expects, runs the task synchronously through the run helper, and then checks the target's
 * fields or the shared got list. The argument is whatever the operation passes along, such as a
 * result code, request code, flag index, compensation index or map key. future() must be called
 * before completer is used, because it is what assigns the field.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.IntentSender;
import android.hardware.camera2.*;
import android.util.Pair;
import android.widget.Toast;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import app.camera.compat.CaptureCallbackHolder;
import app.tasks4.ListenerEntry;
import camera.*;
import channels.*;
import com.brentvatne.react.VideoManagerModule;
import com.facebook.react.bridge.*;
import com.facebook.react.modules.toast.ToastModule;
import com.google.common.util.concurrent.ListenableFuture;
import com.oney.WebRTCModule.WebRTCModule;
import events.Event;
import exposure.ExposureControl;
import java.util.*;
import java.util.concurrent.*;
import messages.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import registrations.*;
import registries.ResultRegistry;
import results.TaskListener;
import sessions.Session;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
  /**
   * JUnit creates a new instance for each test, so this list and completer start fresh every time.
   */
  final List<Object> got = new ArrayList<>();
  Completer<Object> completer;

  static void run(Object target, int argument, Object payload, int opcode) {
    // Runs on the test thread, so every effect is visible as soon as it returns.
    new DispatchTask(target, argument, payload, opcode).run();
  }

  ListenableFuture<Object> future() {
    // getFuture calls the resolver before returning, so completer is already set when this method
    // returns.
    return CallbackToFutureAdapter.getFuture(c -> completer = c);
  }

  @Test
  public void receiverGetsCodeAndData() {
    UseCaseConfig config = new UseCaseConfig(null);
    config.listener = (ResultReceiver) (code, data) -> got.add(code + ":" + data);
    // The argument becomes the receiver's code and the payload its data, giving "3:ok".
    run(config, 3, "ok", 0);
    assertEquals(List.of("3:ok"), got);
  }

  @Test
  public void toastIsShown() {
    // ShadowToast keeps the text of the most recent toast; the argument is the toast duration.
    run(new ToastModule(new ReactApplicationContext(RuntimeEnvironment.getApplication())), Toast.LENGTH_LONG, "hi", 1);
    assertEquals("hi", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void peerConnectionIsConfiguredThenRead() {
    WebRTCModule module = new WebRTCModule(null);
    ReadableMap configuration = new WritableNativeMap();
    // Opcode 3 stores the configuration. Opcode 2, run with the same argument, then resolves the
    // promise with that exact object.
    run(module, 4, configuration, 3);
    PromiseImpl promise = new PromiseImpl();
    run(module, 4, promise, 2);
    assertSame(configuration, promise.value);
  }

  @Test
  public void resultIsParkedWithoutCallbackAndDeliveredOnceWithOne() {
    ResultRegistry registry = new ResultRegistry();
    // Request code 7 resolves to "key", the name under which results are parked or delivered.
    registry.keysByRequestCode.put(7, "key");
    // No slot is registered yet, so the failure is parked as result code 0, with the exception
    // carried in an intent extra.
    run(registry, 7, new IntentSender.SendIntentException("no"), 5);
    Pair<Integer, Intent> parked = (Pair<Integer, Intent>) registry.pendingResults.get("key");
    assertEquals(0, (int) parked.first);
    assertEquals("no", ((Exception) parked.second.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION")).getMessage());
    // A slot with a callback, plus the key marked as delivering, makes the next result go straight
    // to the callback.
    ResultRegistry.Slot slot = new ResultRegistry.Slot();
    slot.callback = got::add;
    registry.slots.put("key", slot);
    registry.deliveringKeys.add("key");
    TaskListener task = new TaskListener();
    task.result = "r";
    // Running twice still delivers "r" only once.
    run(registry, 7, task, 4);
    run(registry, 7, task, 4);
    assertEquals(List.of("r"), got);
  }

  @Test
  public void liveListenersAreFlaggedAndConsumed() {
    // Only entries not marked removed are passed on.
    ListenerEntry live = new ListenerEntry("a"), removed = new ListenerEntry("b");
    removed.removed = true;
    run(new CopyOnWriteArraySet<>(List.of(live, removed)), 2, (app.tasks4.ValueConsumer) got::add, 6);
    assertEquals(List.of("a"), got);
    // The live entry is flagged as notified, and the flag at index 2, matching the argument, is
    // set in its cancellation flags.
    assertTrue(live.notified && live.cancellation.flags.get(2));
  }

  @Test
  public void stateEventReachesHandler() {
    Session session = new Session();
    Event event = new switchevent.CheckedChangeEvent(1, 2, true);
    session.state.handler = (handlers.StateHandler) (state, e, reason) -> got.addAll(List.of(state, e, reason));
    // The pair's first value becomes the state, its second the event, and the argument 9 the
    // reason.
    run(session, 9, Pair.create(1, event), 7);
    assertEquals(List.of(1, event, 9), got);
  }

  @Test
  public void messageAndSignalAreSent() {
    Channel channel = new Channel();
    Message message = new Message();
    Signal signal = new Signal();
    // Opcodes 8 and 9 both append (argument, payload) pairs to the outbox in call order.
    run(channel, 1, message, 8);
    run(channel, 2, signal, 9);
    assertEquals(List.of(Pair.create(1, message), Pair.create(2, signal)), channel.outbox);
  }

  @Test
  public void scheduledCompensationCompletesOnMatchingResult() throws Exception {
    ExposureControl control = new ExposureControl();
    // The camera is active, so the request goes ahead instead of failing as it does in the next
    // test.
    control.isActive = true;
    ListenableFuture<Object> future = future();
    // Runnable::run makes the scheduler's executor run inline, and the argument 2 is the target
    // compensation index.
    run(new RequestScheduler(control, Runnable::run), 2, completer, 11);
    assertTrue(control.captureSession.repeating);
    // A result reporting index 1 leaves the future pending. Only the result matching 2 completes
    // it, with 2 as its value.
    for (int index : new int[] {1, 2}) {
      control.captureSession.captureCallback.onCaptureCompleted(null, null, TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION, index).build());
      assertEquals(index == 2, future.isDone());
    }
    assertEquals(2, future.get());
  }

  @Test
  public void compensationFailsWhenCameraInactive() {
    ExposureControl control = new ExposureControl();
    // The inactive camera resets the stored index to 0 and fails the future instead of starting a
    // request.
    control.cameraState.exposureCompensationIndex = 3;
    ListenableFuture<Object> future = future();
    run(control, 2, completer, 10);
    assertEquals(0, control.cameraState.exposureCompensationIndex);
    ExecutionException e = assertThrows(ExecutionException.class, future::get);
    assertEquals("Camera is not active.", e.getCause().getMessage());
  }

  @Test
  public void cameraCallbacksGetSessionAndDeviceErrors() {
    // Shadow.newInstanceOf builds the framework impl classes without running their constructors.
    CameraCaptureSession session = Shadow.newInstanceOf(android.hardware.camera2.impl.CameraCaptureSessionImpl.class);
    CameraDevice device = Shadow.newInstanceOf(android.hardware.camera2.impl.CameraDeviceImpl.class);
    CaptureCallbackHolder capture = new CaptureCallbackHolder();
    capture.callback = new CameraCaptureSession.CaptureCallback() {
      @Override public void onCaptureSequenceAborted(CameraCaptureSession s, int id) { got.addAll(List.of(s, id)); }
    };
    DeviceHolder holder = new DeviceHolder();
    holder.callback = new CameraDevice.StateCallback() {
      @Override public void onOpened(CameraDevice d) {}
      @Override public void onDisconnected(CameraDevice d) {}
      @Override public void onError(CameraDevice d, int error) { got.addAll(List.of(d, error)); }
    };
    // The argument reaches the callbacks as sequence id 5 and error code 4, each after its session
    // or device.
    run(capture, 5, session, 12);
    run(holder, 4, device, 13);
    assertEquals(List.of(session, 5, device, 4), got);
  }

  @Test
  public void registrarHearsRegistration() {
    // The registration's id and token reach the registrar, with the argument 1 as the code.
    run(new Registration("id", "token"), 1, (Registrar) (id, token, code) -> got.addAll(List.of(id, token, code)), 14);
    assertEquals(List.of("id", "token", 1), got);
  }

  @Test
  public void videoCallbackGetsPlayerView() {
    VideoManagerModule module = new VideoManagerModule(null);
    // The argument 8 is the key that picks the view handed to the callback.
    module.views.put(8, "view");
    run(module, 8, (kotlin.jvm.functions.Function1<Object, kotlin.Unit>) v -> { got.add(v); return kotlin.Unit.INSTANCE; }, 15);
    assertEquals(List.of("view"), got);
  }
}
