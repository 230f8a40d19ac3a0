/*
 * Exercises TaskRunnable, which takes an integer kind, a target object and an argument, and whose
 * run() performs the action that kind selects on them. Each test builds a real or
 * Robolectric-shadowed target, runs one kind synchronously, and asserts the side effect. Callback
 * results from every test go into the shared got list. Work that reaches a listener through the
 * main-looper Handler stays queued until the looper is idled, so those tests idle it before
 * asserting.
 */
package app.tasks4;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.*;
import android.content.Context;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.TotalCaptureResult;
import android.media.metrics.*;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;
import android.view.View;
import android.widget.*;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import camerastate.Event;
import app.tasks.UseCaseConfig;
import audioevents.AnalyticsDispatcher;
import bitmaps.BitmapTarget;
import camera.*;
import cameracompat.CameraManagerWrapper;
import camerastate.*;
import capture.CaptureHolder;
import controllers.*;
import events.*;
import fabricevents.*;
import fonts.TypefaceTarget;
import futures.SettableFuture;
import gifviews.WaterfallView;
import hosts.ConfigHost;
import java.io.IOException;
import java.util.*;
import listeners.TaskListener;
import media.Format;
import messaging.MessageSender;
import player.*;
import playerstate.*;
import results.ResultCallback;
import search.SearchSheet;
import sessions.*;
import slots.Slot;
import values.ResultValue;
import webchannel.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
  /**
   * Robolectric application context, used for system services and for building views.
   */
  final Context context = RuntimeEnvironment.getApplication();
  /**
   * Receives whatever the callbacks deliver; JUnit 4 creates a new test instance per method, so
   * each test starts with it empty.
   */
  final List<Object> got = new ArrayList<>();
  /**
   * Posts onto the main looper, where Robolectric holds the work until the test idles the looper.
   */
  final Handler main = new Handler(Looper.getMainLooper());

  /**
   * Builds and runs the task on the calling thread, so any effect that is not posted is visible as
   * soon as this returns.
   */
  static void run(int kind, Object listener, Object options) {
    new TaskRunnable(kind, listener, options).run();
  }

  /**
   * Only sets the shadow ConnectivityManager's active network to a connected one of the given type
   * and subtype; nothing is broadcast here.
   */
  void connect(int type, int subtype) {
    shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
  }

  @Test
  public void stateUpdateIsStoredAndPosted() {
    StateHolder holder = new StateHolder(1, new AudioHandler(main), got::add);
    // Kind 0 applies the transform to the held state, turning 1 into 2.
    run(0, holder, (StateTransform) state -> (Integer) state + 1);
    // The listener is reached through the main-looper handler, so got stays empty until this idle
    // runs the posted work.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, holder.state);
    assertEquals(List.of(2), got);
  }

  @Test
  public void connectivityBroadcastsUpdateTheNetworkType() {
    // Runnable::run makes the monitor's executor run its work inline on the delivering thread.
    ConnectivityMonitor monitor = new ConnectivityMonitor(Runnable::run);
    run(1, monitor, context);
    // The network must be set before the broadcast is delivered, because the monitor reads the
    // active network when the broadcast arrives.
    connect(ConnectivityManager.TYPE_WIFI, 0);
    context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    shadowOf(Looper.getMainLooper()).idle();
    // A connected Wi-Fi network is expected to give state 2.
    assertEquals(2, monitor.currentState());
  }

  @Test
  public void mobileSubtypeGivesItsNetworkType() {
    ConnectivityMonitor monitor = new ConnectivityMonitor(Runnable::run);
    connect(ConnectivityManager.TYPE_MOBILE, 3);
    // Kind 2 with a ReceiverAdapter updates the monitor at once, with no broadcast; mobile subtype
    // 3 is expected to give state 4.
    run(2, new receivers.ReceiverAdapter(monitor, 2), context);
    assertEquals(4, monitor.currentState());
  }

  @Test
  public void emptySearchHidesBackButton() {
    ImageView back = new ImageView(context);
    // The sheet's EditText is empty, so kind 3 is expected to hide the back button.
    run(3, back, new WaterfallView(new SearchSheet(new EditText(context))));
    assertEquals(View.GONE, back.getVisibility());
  }

  @Test
  public void failedFutureFailsCallback() {
    SettableFuture future = new SettableFuture();
    future.setException(new IOException());
    // Kind 4 reads the already-failed future; onFailure gets a throwable that wraps the original
    // IOException as its cause.
    run(4, future, new ResultCallback() {
      public void onSuccess(ResultValue value) {}

      public void onFailure(Throwable error) {
        got.add(error.getCause());
      }
    });
    assertTrue(got.get(0) instanceof IOException);
  }

  @Test
  public void lastAckAppliesPlaybackInfo() {
    Timeline child = new Timeline();
    child.periods.put("p", 5L);
    HolderSnapshot snapshot = new HolderSnapshot();
    PlayerImpl player = new PlayerImpl(new PeriodUpdate(new Timeline(), null, 0, 0), List.of(snapshot));
    // One pending ack makes the coming result the last one, which is when the playback info is
    // applied.
    player.pendingOperationAcks = 1;
    PeriodUpdate update = new PeriodUpdate(new ArrayTimeline(child), new PeriodId("p", -1), 2, 0);
    // Expected outcome: the update becomes the playback info, the snapshot takes the child
    // timeline, and the discontinuity position is 7 where period p holds 5 and the update carries
    // 2.
    run(5, player, new UpdateResult(1, true, 3, update));
    assertSame(update, player.playbackInfo);
    assertSame(child, snapshot.timeline);
    assertEquals(List.of(true, 3, 7L), List.of(player.positionDiscontinuity, player.discontinuityReason, player.discontinuityPositionUs));
    // Set to 1 again so the second result is also treated as the last ack.
    player.pendingOperationAcks = 1;
    // The same result with 0 in place of 2 must leave positionDiscontinuity false.
    run(5, player, new UpdateResult(1, true, 3, new PeriodUpdate(new ArrayTimeline(child), new PeriodId("p", -1), 0, 0)));
    assertFalse(player.positionDiscontinuity);
  }

  @Test
  public void messageIsHandledAndProcessed() {
    // The handler records the payload, so got shows whether kind 6 delivered the message.
    PlayerMessage message = new PlayerMessage((type, payload) -> got.add(payload), 1, "m");
    run(6, new PlayerInternal(), message);
    assertEquals(List.of("m"), got);
    assertTrue(message.isProcessed);
    PlayerMessage canceled = new PlayerMessage((type, payload) -> got.add(payload), 1, "c");
    // A canceled message is neither delivered nor marked processed.
    canceled.isCanceled = true;
    run(6, new PlayerInternal(), canceled);
    assertEquals(List.of("m"), got);
    assertFalse(canceled.isProcessed);
  }

  @Test
  public void metricsEventsAreReported() {
    // Proxy service that records the second argument of every call made on it, which is where the
    // event arrives.
    IMediaMetricsManager service = (IMediaMetricsManager) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {IMediaMetricsManager.class}, (p, m, a) -> got.add(a[1]));
    MetricsHolder holder = new MetricsHolder(new MediaMetricsManager(service, 0).createPlaybackSession());
    Object[] events = {new TrackChangeEvent.Builder(1).build(), new NetworkEvent.Builder().build(),
        new PlaybackErrorEvent.Builder().setException(new IOException()).build(), new PlaybackMetrics.Builder().build(),
        new PlaybackStateEvent.Builder().build()};
    // Kinds 7 through 11 each report one event type, in the same order as the events array.
    for (int i = 0; i < 5; i++) run(7 + i, holder, events[i]);
    // got must match the events exactly and in order, so no other call may reach the proxy.
    assertEquals(Arrays.asList(events), got);
  }

  @Test
  public void channelMessageCarriesPageUrl() {
    Channel channel = new Channel(context, got::add);
    // Sets the page URL that kind 12 pairs with the outgoing message.
    channel.loadUrl("https://example.org/");
    run(12, new ChannelHolder(channel), "hi");
    assertEquals(List.of(Pair.create("hi", "https://example.org/")), got);
  }

  @Test
  public void listenerGetsConfig() {
    // Kind 13 hands the host's config string to the listener.
    run(13, new ConfigHost("config"), (TaskListener) got::add);
    assertEquals(List.of("config"), got);
  }

  @Test
  public void decoderReleaseIsSent() {
    PlayerImpl player = new PlayerImpl(null, null);
    player.analyticsCollector.listeners.add(got::add);
    run(14, new AnalyticsDispatcher(player), "decoder");
    assertEquals("decoder", ((StringEvent) got.get(0)).value);
    // Besides the event itself, an event time must be stored under key 1012.
    assertNotNull(player.analyticsCollector.eventTimes.get(1012));
  }

  @Test
  public void payloadIsPostedToDispatcher() {
    EventPayload payload = new EventPayload();
    run(15, new MessageSender(new ReportHost(main, got::add)), payload);
    // The sender posts to ReportHost through the main handler, so the payload arrives only after
    // idling.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(payload), got);
  }

  @Test
  public void doneCaptureListenersAreRemoved() {
    CaptureHolder holder = new CaptureHolder();
    CaptureListener listener = new CaptureListener();
    holder.listeners.add(listener);
    TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder().build();
    // Kind 16 gives the result to each listener and removes the listeners that are done; this one
    // must end up with the result and the list empty.
    run(16, holder, result);
    assertSame(result, listener.result);
    assertTrue(holder.listeners.isEmpty());
  }

  @Test
  public void inactiveDetachedUseCaseIsDropped() {
    CameraController controller = new CameraController();
    UseCaseState state = new UseCaseState();
    state.active = true;
    controller.attachState.useCaseStates.put("Preview", state);
    // Kind 17 on an active Preview state is expected to deactivate it and drop it from the attach
    // state.
    run(17, controller, "Preview");
    assertFalse(state.active);
    assertTrue(controller.attachState.useCaseStates.isEmpty());
  }

  @Test
  public void cameraEventReachesListener() {
    Event event = new Event();
    run(18, new ListenerHolder(got::add), event);
    assertEquals(List.of(event), got);
  }

  @Test
  public void surfaceIsReleased() {
    // Surface backed by a SurfaceTexture with texture name 0; kind 19 must leave it invalid.
    SurfaceTexture texture = new SurfaceTexture(0);
    Surface surface = new Surface(texture);
    run(19, surface, texture);
    assertFalse(surface.isValid());
  }

  @Test
  public void requestIsSubmitted() {
    RequestProcessor processor = new RequestProcessor();
    Request request = new Request();
    run(20, processor, request);
    // Only the head of the pending queue is checked, so the request must be queued first.
    assertSame(request, processor.pending.peek());
  }

  @Test
  public void cameraListCompletesFuture() throws Exception {
    CameraManager manager = context.getSystemService(CameraManager.class);
    shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    UseCaseConfig config = new UseCaseConfig(new CameraManagerWrapper(manager));
    // The resolver's return value is only a debug tag; get() returns what kind 21 sets on the
    // completer.
    Object cameras = CallbackToFutureAdapter.getFuture(c -> {
      run(21, config, c);
      return "";
    }).get();
    // One camera, id "0", was added to the shadow manager, so the list holds one entry.
    assertEquals("[CameraEntry[0]]", cameras.toString());
    assertSame(cameras, config.cameras);
  }

  @Test
  public void frameWriterIsReleased() {
    FrameHolder frames = new FrameHolder(null);
    // Kind 22 must call release on the Releasable and clear the holder's active flag.
    run(22, (cameracore.Releasable) () -> got.add("released"), frames);
    assertEquals(List.of("released"), got);
    assertFalse(frames.active.get());
  }

  @Test
  public void typefaceIsApplied() {
    TextView view = new TextView(context);
    run(23, new TypefaceTarget(view), Typeface.MONOSPACE);
    assertSame(Typeface.MONOSPACE, view.getTypeface());
  }

  @Test
  public void eventWaitsForEmitter() {
    EventEmitterHolder holder = new EventEmitterHolder();
    PendingEvent event = new PendingEvent("topChange", null, 0, false);
    // The holder has no emitter yet, so kind 24 keeps the event in pendingEvents.
    run(24, holder, event);
    assertEquals(List.of(event), holder.pendingEvents);
  }

  @Test
  public void sessionIsPreacquired() {
    SessionManager manager = new SessionManager();
    // A prepare count of 1 and a playback looper are set before kind 25 so the session can be
    // preacquired.
    manager.prepareCount = 1;
    manager.playbackLooper = Looper.getMainLooper();
    SessionItem item = new SessionItem(manager, null);
    Format format = new Format();
    run(25, item, format);
    assertSame(format, item.session.format);
    assertEquals(Set.of(item), manager.preacquiredSessions);
  }

  @Test
  public void slotIsMarked() {
    ControllerState state = new ControllerState();
    Slot slot = new Slot();
    state.registry.slots.add(slot);
    // With one slot registered, EntryKey(0) is expected to lead kind 26 to mark it.
    run(26, new ControllerRef(state), new EntryKey(0));
    assertTrue(slot.marked);
  }

  @Test
  public void bitmapIsDelivered() {
    ImageView view = new ImageView(context);
    Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    // Kind 27 must set the exact bitmap object as the view's drawable content.
    run(27, new BitmapTarget(view), bitmap);
    assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
  }
}
