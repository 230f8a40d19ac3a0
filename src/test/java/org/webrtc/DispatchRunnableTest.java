package org.webrtc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceView;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.k;
import activity.PipContext;
import analytics.Controller;
import analytics.ReportAction;
import camera.*;
import capture.MeteringPoints;
import collect.ListBuilder;
import com.google.common.util.concurrent.ListenableFuture;
import compat.SurfaceCallbackHolder;
import compat.SyncHolder;
import core.Exposure;
import core.PipModeListener;
import events.PageEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import media.Format;
import monitor.NetworkMonitor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import period.MediaItem;
import player.Engine;
import player.Session;
import results.PendingResult;
import scheduling.ScheduledExecutor;
import sources.MediaSource;
import video.LeaveHintListener;
import video.PlayerView;
import widget.ViewPager;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
  private ListenableFuture<Object> future;
  private final List<Object> heard = new ArrayList<>();

  private k<Object> completer() {
    List<k<Object>> out = new ArrayList<>();
    future = CallbackToFutureAdapter.getFuture(c -> out.add(new k<>(c)));
    return out.get(0);
  }

  private String failure() throws InterruptedException {
    try {
      future.get();
      return null;
    } catch (java.util.concurrent.ExecutionException e) {
      return e.getCause().getMessage();
    }
  }

  private static void run(Object receiver, Object argument, Object extra, int caseId) {
    new DispatchRunnable(receiver, argument, extra, caseId).run();
  }

  private Controller controller() {
    Controller controller = new Controller();
    controller.engine = new Engine();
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
    CountDownLatch latch = new CountDownLatch(1);
    run(renderer, latch, listener, 0);
    assertTrue(renderer.frameListeners.isEmpty());
    assertEquals(0, latch.getCount());
  }

  @Test
  public void fileRendererWritesAndReleasesFrame() {
    VideoFileRenderer renderer = new VideoFileRenderer();
    VideoFrame frame = new VideoFrame();
    run(renderer, (VideoFrame.I420Buffer) () -> heard.add("buffer"), frame, 1);
    assertEquals(1, renderer.framesWritten);
    assertEquals(0, frame.refCount);
    assertEquals("[buffer]", heard.toString());
  }

  @Test
  public void queueUpdateReplacesItemsAndResolvesOnce() {
    Session session = new Session();
    session.controller = controller();
    session.controller.engine.currentState = "timeline";
    MediaItem first = new MediaItem();
    MediaItem selected = new MediaItem();
    run(session, new ListBuilder().add(first), selected, 2);
    SessionBuilder builder = session.controller.sessionBuilder;
    assertSame(selected, builder.selectedItem);
    assertSame(first, builder.resolvedItem);
    assertEquals("timeline", builder.itemStates.get(first));
    run(session, new ListBuilder(), null, 2);
    assertSame(first, builder.firstItem);
    assertSame(first, builder.resolvedItem);
    assertTrue(builder.itemStates.isEmpty());
  }

  @Test
  public void errorIsReportedToController() {
    player.Wrapper wrapper = new player.Wrapper();
    wrapper.owner.listener = controller();
    Exception error = new Exception("load");
    run(wrapper, Pair.create(1, new MediaItem()), error, 3);
    assertSame(error, heard.get(0));
  }

  @Test
  public void formatReportIsSent() {
    dispatch.Dispatcher dispatcher = new dispatch.Dispatcher();
    dispatcher.host.engine = controller().engine;
    Format format = new Format();
    run(dispatcher, format, null, 4);
    ReportAction action = (ReportAction) heard.get(0);
    assertSame(format, action.format);
    assertEquals(1, action.kind);
  }

  @Test
  public void screenFlashAppliesForThreeSeconds() throws Exception {
    ScreenFlashPipeline pipeline = new ScreenFlashPipeline();
    core.Reading reading = new core.Reading() {};
    long now = System.currentTimeMillis();
    run(pipeline, new AtomicReference<>(reading), completer(), 5);
    assertSame(reading, pipeline.screenFlash.listener);
    assertEquals(now + 3000, pipeline.screenFlash.deadlineMillis, 1000);
    assertNull(future.get());
  }

  private FocusMeteringControl focusControl(int maxRegions) {
    CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
    shadowOf(characteristics).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, maxRegions);
    shadowOf(characteristics).set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[] {1});
    CameraControl control = new CameraControl(characteristics, new CameraInfo("0", new Rect(0, 0, 4000, 3000)));
    FocusMeteringControl focus = new FocusMeteringControl(control, new ScheduledExecutor());
    focus.active = true;
    return focus;
  }

  private static MeteringPoints points(long autoCancelMs) {
    MeteringPoints points = new MeteringPoints();
    points.afPoints = List.of(new PointF(0.5f, 0.5f), new PointF(2f, 0));
    points.aePoints = points.awbPoints = List.of();
    points.autoCancelDurationMs = autoCancelMs;
    return points;
  }

  @Test
  public void focusAndMeteringStartsOnActiveCamera() throws Exception {
    FocusMeteringControl focus = focusControl(1);
    k<Object> previous = completer();
    ListenableFuture<Object> previousFuture = future;
    focus.focusCompleter = previous;
    k<Object> completer = completer();
    run(focus, completer, points(3000), 6);
    future = previousFuture;
    assertEquals("Cancelled by another startFocusAndMetering()", failure());
    assertSame(completer, focus.focusCompleter);
    assertEquals(new Rect(1700, 1200, 2300, 1800), focus.afRectangles[0].getRect());
    assertTrue(focus.afRequested);
    assertEquals(CaptureRequest.CONTROL_AF_TRIGGER_START, focus.cameraControl.afTrigger);
    assertTrue(focus.cameraControl.captureCallbacks.contains(focus.afCallback));
    assertEquals(1, focus.requestId);
    assertNotNull(focus.timeoutFuture);
    assertNotNull(focus.autoCancelFuture);
  }

  @Test
  public void focusAndMeteringFailsWithoutSupportedRegionsOrWhenInactive() throws Exception {
    FocusMeteringControl focus = focusControl(0);
    run(focus, completer(), points(0), 6);
    assertEquals("None of the specified AF/AE/AWB MeteringPoints is supported on this camera.", failure());
    focus.active = false;
    run(focus, completer(), points(0), 6);
    assertEquals("Camera is not active.", failure());
    assertEquals(0, focus.requestId);
  }

  @Test
  public void zoomIsSetOnActiveCamera() {
    NetworkMonitor monitor = new NetworkMonitor();
    monitor.active = true;
    CameraInfo info = new CameraInfo("0", new Rect(0, 0, 4000, 3000));
    monitor.cameraInfo = info;
    monitor.cameraControl = new CameraControl(null, info);
    run(monitor, completer(), new Exposure(2f), 7);
    assertEquals(new Rect(1000, 750, 3000, 2250), info.getCropRegion());
    assertEquals(1, ((CameraControl) monitor.cameraControl).sessionUpdateId);
  }

  @Test
  public void zoomResetsAndFailsOnInactiveCamera() throws Exception {
    NetworkMonitor monitor = new NetworkMonitor();
    ((ZoomState) monitor.zoomState).setZoomRatio(3f);
    run(monitor, completer(), new Exposure(2f), 7);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1f, monitor.liveZoomState.getValue().value, 0);
    assertEquals("Camera is not active.", failure());
  }

  @Test
  public void surfacePreparedReachesCallback() {
    SurfaceCallbackHolder holder = new SurfaceCallbackHolder();
    holder.callback = new CameraCaptureSession.StateCallback() {
      @Override public void onConfigured(CameraCaptureSession session) {}
      @Override public void onConfigureFailed(CameraCaptureSession session) {}
      @Override public void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
        heard.add(surface);
      }
    };
    Surface surface = new Surface(new android.graphics.SurfaceTexture(0));
    run(holder, null, surface, 8);
    assertSame(surface, heard.get(0));
  }

  @Test
  public void pageEventMovesPager() {
    ViewPager pager = new ViewPager(org.robolectric.RuntimeEnvironment.getApplication());
    run(pager, null, new PageEvent(2), 9);
    assertEquals(2, pager.currentItem);
  }

  @Test
  public void pendingErrorIsDelivered() {
    PendingResult pending = new PendingResult();
    pending.code = 7;
    pending.detail = "detail";
    run(pending, (results.Callbacks) (code, detail, error) -> heard.add(code + " " + detail), new Exception(), 10);
    assertEquals("7 detail", heard.get(0));
  }

  @Test
  public void pipListenersAreRemoved() {
    PipContext context = new PipContext();
    PipModeListener pip = new PipModeListener() {};
    LeaveHintListener leave = new LeaveHintListener() {};
    context.pipModeListeners.add(pip);
    context.leaveHintListeners.add(leave);
    run(context, pip, leave, 11);
    assertTrue(context.pipModeListeners.isEmpty() && context.leaveHintListeners.isEmpty());
  }

  @Test
  public void playerStartsOrReportsFailure() {
    PlayerView view = new PlayerView();
    MediaSource source = new MediaSource();
    run(view, source, view, 12);
    assertSame(source, view.currentSource);
    run(view, null, view, 12);
    assertTrue(view.initFailed);
    assertEquals("[1001: java.lang.IllegalStateException: No media source to play]", view.eventBus.emitter.errors.toString());
  }

  @Test
  public void surfaceJoinsSyncGroupAndRunsCallback() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    SurfaceView surfaceView = new SurfaceView(activity);
    activity.setContentView(surfaceView);
    SyncHolder holder = new SyncHolder();
    run(holder, surfaceView, (Callback) () -> heard.add("ran"), 13);
    assertNotNull(holder.syncGroup);
    assertEquals("[ran]", heard.toString());
  }
}
