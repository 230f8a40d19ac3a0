/*
 * DispatchRunnable takes a receiver, an argument, an extra and a case id; these tests run cases 0
 * to 13, each with its own receiver type, and check one effect on it. Futures come from
 * CallbackToFutureAdapter, so a test holds both the completer it passes in and the future it
 * inspects. Camera cases finish those futures by pushing synthetic capture results through the
 * session callback.
 */
package org.webrtc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.*;
import android.graphics.*;
import android.hardware.camera2.*;
import android.os.Looper;
import android.util.Pair;
import android.util.Rational;
import android.view.*;
import androidx.concurrent.futures.*;
import camera.*;
import capture.MeteringPoints;
import com.google.common.util.concurrent.ListenableFuture;
import core.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import monitor.NetworkMonitor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import period.MediaItem;
import video.PlayerView;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
  /**
   * Future of the latest completer() call; each call overwrites it, so tests keep an earlier one
   * in a local.
   */
  private ListenableFuture<Object> future;
  private final List<Object> heard = new ArrayList<>();

  private CallbackToFutureAdapter.Completer<Object> completer() {
    List<CallbackToFutureAdapter.Completer<Object>> out = new ArrayList<>();
    // getFuture runs the attach lambda at once, so the completer is already in out when get(0)
    // reads it.
    future = CallbackToFutureAdapter.getFuture(c -> out.add(c));
    return out.get(0);
  }

  /**
   * Turns a finished future into one string, done plus its value or the failure cause's message,
   * so success and failure are asserted alike; get blocks while the future is pending.
   */
  private String failure(ListenableFuture<Object> f) throws Exception {
    try {
      return "done " + f.get();
    } catch (ExecutionException e) {
      return e.getCause().getMessage();
    }
  }

  private static void run(Object receiver, Object argument, Object extra, int caseId) {
    new DispatchRunnable(receiver, argument, extra, caseId).run();
  }

  /**
   * Hands a TotalCaptureResult with one key, its value and a sequence id straight to the session's
   * capture callback.
   */
  private static <T> void feed(CaptureSession session, int sequenceId, CaptureResult.Key<T> key, T value) {
    session.captureCallback.onCaptureCompleted(null, null, TotalCaptureResultBuilder.newBuilder().set(key, value).setSequenceId(sequenceId).build());
  }

  /**
   * Links engine and controller both ways and gives the controller a fresh session builder;
   * whatever the controller's listener hears goes into heard.
   */
  private Controller controller() {
    Controller controller = new Controller();
    controller.engine = new player.Engine();
    controller.engine.controller = controller;
    controller.sessionBuilder = new SessionBuilder();
    controller.listeners.add(heard::add);
    return controller;
  }

  @Test
  public void rendererRemovesFrameListener() {
    EglRenderer renderer = new EglRenderer();
    EglRenderer.FrameListener listener = new EglRenderer.FrameListener() {};
    renderer.frameListeners.add(listener);
    // Case 0, with a latch as argument and the listener as extra, should unregister that listener.
    run(renderer, new CountDownLatch(1), listener, 0);
    assertTrue(renderer.frameListeners.isEmpty());
  }

  @Test
  public void fileRendererWritesFrame() {
    VideoFileRenderer renderer = new VideoFileRenderer();
    run(renderer, (VideoFrame.I420Buffer) () -> {}, new VideoFrame(), 1);
    assertEquals(1, renderer.framesWritten);
  }

  @Test
  public void queueUpdateReplacesItemsAndResolvesOnce() {
    player.Session session = new player.Session();
    session.controller = controller();
    MediaItem first = new MediaItem();
    // Case 2 with a one-item list and that item as extra should resolve the builder to it and
    // record its state.
    run(session, new collect.ListBuilder().add(first), first, 2);
    SessionBuilder builder = session.controller.sessionBuilder;
    assertSame(first, builder.resolvedItem);
    assertTrue(builder.itemStates.containsKey(first));
    // Rerunning with an empty list clears the states, yet firstItem stays the item from the first
    // run.
    run(session, new collect.ListBuilder(), null, 2);
    assertSame(first, builder.firstItem);
    assertTrue(builder.itemStates.isEmpty());
  }

  @Test
  public void errorIsReportedToController() {
    player.Wrapper wrapper = new player.Wrapper();
    wrapper.owner.listener = controller();
    Exception error = new Exception();
    // Case 3 with a pair whose first value is 1; the listener should get the very exception passed
    // as extra.
    run(wrapper, Pair.create(1, null), error, 3);
    assertSame(error, heard.get(0));
  }

  @Test
  public void formatReportIsSent() {
    dispatch.Dispatcher dispatcher = new dispatch.Dispatcher();
    dispatcher.host.engine = controller().engine;
    media.Format format = new media.Format();
    run(dispatcher, format, null, 4);
    assertSame(format, ((ReportAction) heard.get(0)).format);
  }

  @Test
  public void screenFlashAppliesForThreeSeconds() throws Exception {
    ScreenFlashPipeline pipeline = new ScreenFlashPipeline();
    run(pipeline, new AtomicReference<>(), completer(), 5);
    // About three seconds from now, with a 1000 ms delta for time spent before the check; the
    // completer gets null.
    assertEquals(System.currentTimeMillis() + 3000, pipeline.screenFlash.deadlineMillis, 1000);
    assertEquals("done null", failure(future));
  }

  /**
   * Fake characteristics allow the given number of AF regions over a 4000 by 3000 array; active is
   * set because an inactive control fails the request.
   */
  private FocusMeteringControl focusControl(int maxRegions) {
    CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
    shadowOf(characteristics).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, maxRegions);
    CameraControl control = new CameraControl(characteristics, new CameraInfo("0", new Rect(0, 0, 4000, 3000)));
    FocusMeteringControl focus = new FocusMeteringControl(control, new scheduling.ScheduledExecutor());
    focus.active = true;
    return focus;
  }

  private static MeteringPoints points() {
    MeteringPoints points = new MeteringPoints();
    points.afPoints = List.of(new PointF(0.5f, 0), new PointF(2f, 0));
    points.aePoints = points.awbPoints = List.of();
    points.autoCancelDurationMs = 3000;
    return points;
  }

  @Test
  public void focusAndMeteringReplacesEarlierRequestAndCompletesOnFocus() throws Exception {
    FocusMeteringControl focus = focusControl(1);
    focus.focusCompleter = completer();
    ListenableFuture<Object> earlier = future;
    CallbackToFutureAdapter.Completer<Object> completer = completer();
    focus.previewAspectRatio = new Rational(16, 9);
    // Case 6 should cancel the earlier request with the message below and take over the focus
    // completer.
    run(focus, completer, points(), 6);
    assertEquals("Cancelled by another startFocusAndMetering()", failure(earlier));
    assertSame(completer, focus.focusCompleter);
    // The 600 by 600 region is centered at (2000, 375). 2000 is 0.5 of the 4000 width, and 375 is
    // (3000 - 2250) / 2, the top of a 2250-high 16:9 band within the 3000-high array, where the
    // point's y of 0 falls.
    assertEquals(new Rect(1700, 75, 2300, 675), focus.afRectangles[0].getRect());
    assertEquals(CaptureRequest.CONTROL_AF_TRIGGER_START, focus.cameraControl.afTrigger);
    assertTrue(focus.afRequested);
    assertNotNull(focus.autoCancelFuture);
    // A focused-locked result with sequence id 0 leaves the future pending; the same state with id
    // 1 completes it with true.
    feed(focus.cameraControl, 0, CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
    assertFalse(future.isDone());
    feed(focus.cameraControl, 1, CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
    assertEquals("done true", failure(future));
    assertFalse(focus.cameraControl.captureCallback.listeners.contains(focus.afCallback));
  }

  @Test
  public void focusAndMeteringFailsWithoutRegionsOrWhenInactive() throws Exception {
    // With zero AF regions no point can be used, so case 6 fails with the unsupported message;
    // clearing active gives the inactive message instead.
    FocusMeteringControl focus = focusControl(0);
    run(focus, completer(), points(), 6);
    assertEquals("None of the specified AF/AE/AWB MeteringPoints is supported on this camera.", failure(future));
    focus.active = false;
    run(focus, completer(), points(), 6);
    assertEquals("Camera is not active.", failure(future));
  }

  @Test
  public void zoomCompletesOnItsCropRegionAndSupersedesTheLast() throws Exception {
    NetworkMonitor monitor = new NetworkMonitor();
    monitor.active = true;
    CameraInfo info = new CameraInfo("0", new Rect(0, 0, 4000, 3000));
    monitor.cameraInfo = info;
    monitor.cameraControl = new CameraControl(null, info);
    // Case 7 with Exposure 3 then 2; the second request should fail the first.
    run(monitor, completer(), new Exposure(3f), 7);
    ListenableFuture<Object> superseded = future;
    run(monitor, completer(), new Exposure(2f), 7);
    assertEquals("There is a new zoom ratio being set.", failure(superseded));
    // The crop region is 2000 by 1500, half of 4000 by 3000 on each side, matching ratio 2, so the
    // newer future completes with null.
    feed((CameraControl) monitor.cameraControl, 1, CaptureResult.SCALER_CROP_REGION, new Rect(1000, 750, 3000, 2250));
    assertEquals("done null", failure(future));
  }

  @Test
  public void zoomResetsAndFailsOnInactiveCamera() throws Exception {
    NetworkMonitor monitor = new NetworkMonitor();
    ((ZoomState) monitor.zoomState).setZoomRatio(3f);
    // A null extra resets zoom: the live state set to 3 should read 1 once the looper runs, while
    // the request fails because active was never set.
    run(monitor, completer(), null, 7);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1f, monitor.liveZoomState.getValue().value, 0);
    assertEquals("Camera is not active.", failure(future));
  }

  @Test
  public void surfacePreparedReachesCallback() {
    compat.SurfaceCallbackHolder holder = new compat.SurfaceCallbackHolder();
    holder.callback = new CameraCaptureSession.StateCallback() {
      @Override public void onConfigured(CameraCaptureSession s) {}
      @Override public void onConfigureFailed(CameraCaptureSession s) {}
      @Override public void onSurfacePrepared(CameraCaptureSession s, Surface surface) {
        heard.add(surface);
      }
    };
    run(holder, null, null, 8);
    assertEquals(1, heard.size());
  }

  @Test
  public void pageEventMovesPager() {
    widget.ViewPager pager = new widget.ViewPager(RuntimeEnvironment.getApplication());
    run(pager, null, new events.PageEvent(2), 9);
    assertEquals(2, pager.currentItem);
  }

  @Test
  public void pendingErrorIsDelivered() {
    results.PendingResult pending = new results.PendingResult();
    pending.code = 7;
    run(pending, (results.Callbacks) (code, detail, error) -> heard.add(code), null, 10);
    assertEquals(7, heard.get(0));
  }

  @Test
  public void pipListenersAreRemoved() {
    activity.PipContext context = new activity.PipContext();
    PipModeListener pip = new PipModeListener() {};
    context.pipModeListeners.add(pip);
    run(context, pip, null, 11);
    assertTrue(context.pipModeListeners.isEmpty());
  }

  @Test
  public void playerStartsOrReportsFailure() {
    PlayerView view = new PlayerView();
    sources.MediaSource source = new sources.MediaSource();
    // The view is both receiver and extra; a source starts it, while a null source sets initFailed
    // and emits an error starting with 1001.
    run(view, source, view, 12);
    assertSame(source, view.currentSource);
    run(view, null, view, 12);
    assertTrue(view.initFailed);
    assertTrue(view.eventBus.emitter.errors.get(0).startsWith("1001"));
  }

  @Test
  public void surfaceJoinsSyncGroupAndRunsCallback() {
    android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
    SurfaceView surfaceView = new SurfaceView(activity);
    activity.setContentView(surfaceView);
    compat.SyncHolder holder = new compat.SyncHolder();
    // Case 13 should give the holder a sync group and run the callback once.
    run(holder, surfaceView, (camera.Callback) () -> heard.add(1), 13);
    assertNotNull(holder.syncGroup);
    assertEquals(1, heard.size());
  }
}
