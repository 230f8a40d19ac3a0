/*
 * Tests the many kinds of EventStoreTask, where constructor arguments and a kind number choose the
 * behavior. The kinds store events in SQLiteEventStore and schedule upload, read rows back, drop
 * events when the store is full and report them as client metrics, and forward media events to
 * listeners. Others build track infos, give surfaces to requests, chain futures, set up a video
 * encoder and open a capture session. Executors run inline, so every effect can be checked as soon
 * as a call returns.
 */
package eventstore;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.impl.CameraDeviceImpl;
import android.util.Size;
import android.view.Surface;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import datatransport.Priority;
import encoder.SurfaceInput;
import java.util.*;
import java.util.concurrent.ExecutionException;
import metrics.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import persistence.*;
import runtime.*;
import session.*;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTaskTest {
  /**
   * Shared transport context; as the first context inserted into a fresh store, it gets id 1.
   */
  final TransportContext ctx = new TransportContext("cct", Priority.HIGHEST, new byte[] {1});

  SQLiteEventStore store(long max) {
    // The clock supplier always returns 5, and metrics later report that value as the time window
    // start. The first config value is the max passed by each test, and "app" comes back as the
    // metrics namespace.
    return new SQLiteEventStore(RuntimeEnvironment.getApplication(), () -> 5L, new EventStoreConfig(max, 4), () -> "app");
  }

  EventInternal event(String bytes) {
    Map<String, String> meta = Collections.singletonMap("k", "v");
    // Every event carries code 7 and a single metadata pair, so a read-back can be compared field
    // by field.
    return new EventInternal("log", new EncodedPayload(new encoding.Encoding("json"), bytes.getBytes()), 1, 2, 7, meta);
  }

  /**
   * getFuture hands the task a completer, so the returned future settles when the task resolves or
   * fails that completer.
   */
  ListenableFuture<Object> resolve(EventStoreTask task) {
    return CallbackToFutureAdapter.getFuture(task);
  }

  @Test
  public void storesChunkedEventAndSchedulesUpload() {
    SQLiteEventStore store = store(1 << 20);
    List<Object> scheduled = new ArrayList<>();
    // The scheduler lambda records each context it is asked to schedule, which makes the upload
    // request visible to the test.
    DefaultScheduler dispatcher = new DefaultScheduler(Runnable::run, null, (c, n, f) -> scheduled.add(c), store, null);
    new EventStoreTask(dispatcher, ctx, event("0123456789"), 0).execute();
    assertEquals(Arrays.asList(ctx), scheduled);
    ArrayList<PersistedEvent> read = new ArrayList<>();
    // Kind 2 turns each cursor row into a PersistedEvent and adds it to the read list,
    // reassembling the payload.
    new EventStoreTask(store, (Object) read, ctx, 2).call(store.getDb().rawQuery(
        "SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline FROM events", null));
    // The read-back payload equals the original 10 bytes, although they are stored across several
    // rows.
    assertEquals("0123456789", new String(read.get(0).event.encodedPayload.bytes));
    assertEquals(Integer.valueOf(7), read.get(0).event.code);
    // Storing the 10-byte payload left three rows in event_payloads.
    assertEquals(3, store.getDb().rawQuery("SELECT * FROM event_payloads", null).getCount());
    assertEquals(1L, (long) SQLiteEventStore.getTransportContextId(store.getDb(), ctx));
  }

  @Test
  public void fullStoreDropsEventAndReportsIt() {
    SQLiteEventStore store = store(0);
    // A store with max 0 cannot take the event, so kind 1 inside a transaction returns -1 instead
    // of a row id.
    assertEquals(-1L, store.inTransaction(new EventStoreTask(store, (Object) event("x"), ctx, 1)));
    // Kind 3 builds ClientMetrics from the rows of log_event_dropped, using the passed HashMap and
    // builder while grouping.
    ClientMetrics m = (ClientMetrics) new EventStoreTask(store, new HashMap<>(), new ClientMetricsBuilder(), 3)
        .call(store.getDb().rawQuery("SELECT * FROM log_event_dropped", null));
    LogEventDropped dropped = (LogEventDropped) ((LogSourceMetrics) m.logSourceMetrics.get(0)).logEventDropped.get(0);
    assertEquals(DropReason.CACHE_FULL, dropped.reason);
    assertEquals(1, dropped.eventsDroppedCount);
    assertEquals(5, m.timeWindow.startMs);
    assertEquals("app", m.appNamespace);
  }

  @Test
  public void forwardsToListenersAndBuildsTrackInfos() {
    dispatch.MediaEventDispatcher owner = new dispatch.MediaEventDispatcher();
    owner.windowIndex = 4;
    List<Object> got = new ArrayList<>();
    // Kind 0 with a dispatcher passes the dispatcher's windowIndex, 4, as the first argument to
    // the listener.
    new EventStoreTask(owner, null, null, 0).accept((media.MediaSourceEventListener) (w, p, d) -> got.add(w));
    java.io.IOException error = new java.io.IOException();
    // The five-argument form calls onLoadError with the very IOException it was given.
    new EventStoreTask(null, null, null, error, false).invoke(new analytics.AnalyticsListener() {
      @Override public void onLoadError(analytics.EventTime t, media.MediaLoadData d, java.io.IOException e) { got.add(e); }
    });
    common.TrackGroup group = new common.TrackGroup();
    group.length = 2;
    // For a group of length 2 with support values {3, 4}, the entry at index 1 has format support
    // 4.
    got.add(((tracks.TrackInfo) new EventStoreTask(null, "en", "x", 0).createTrackInfos(1, group, new int[] {3, 4}).get(1)).formatSupport);
    // Expected order: the window index, then the error, then the format support.
    assertEquals(Arrays.asList(4, error, 4), got);
  }

  @Test
  public void providesProducerSurfaceToRequest() {
    Surface surface = new Surface(new SurfaceTexture(1));
    camera.SurfaceRequest request = new camera.SurfaceRequest();
    request.resolution = new Size(2, 2);
    new EventStoreTask(new preview.CameraPreview(), new io.flutter.view.TextureRegistry.SurfaceProducer() {
      public void setCallback(Callback callback) {}
      public void setSize(int width, int height) {}
      public Surface getForcedNewSurface() { return surface; }
    }, null, 0).onSurfaceRequested(request);
    assertSame(surface, request.surface);
  }

  ListenableFuture<Object> outer(ResolvableFuture<Object> inner) {
    // The outer future wraps the inner one through an inline SequentialExecutor.
    return resolve(new EventStoreTask(inner, new executors.SequentialExecutor(Runnable::run), new ArrayList<>()));
  }

  @Test
  public void outerFutureTakesInnerValueAndCancelsInner() throws Exception {
    ResolvableFuture<Object> inner = ResolvableFuture.create();
    ListenableFuture<Object> outer = outer(inner);
    inner.set("v");
    assertEquals("v", outer.get());
    // Cancelling the outer future also cancels the inner one.
    outer(inner = ResolvableFuture.create()).cancel(true);
    assertTrue(inner.isCancelled());
  }

  @Test
  public void encoderSurfaceCompletesSetup() throws Exception {
    video.VideoEncoderSession session = new video.VideoEncoderSession();
    session.encoderFactory = new factory.EncoderFactory();
    session.sequentialExecutor = new executors.SequentialExecutor(Runnable::run);
    camera.SurfaceRequest request = new camera.SurfaceRequest();
    encoder.EncoderConfig config = new encoder.EncoderConfig();
    config.mimeType = "video/avc";
    config.resolution = new Size(4, 4);
    // Kind 8 builds an encoder from the config, gives its input surface to the request and
    // resolves the future with that encoder.
    ListenableFuture<Object> future = resolve(new EventStoreTask(session, request, config, 8));
    assertNotNull(request.surface);
    assertSame(((SurfaceInput) session.videoEncoder.input).surface, request.surface);
    assertSame(session.videoEncoder, future.get());
  }

  @Test
  public void opensSessionOnlyFromGetSurface() throws Exception {
    CaptureSession session = new CaptureSession(new SessionOpener(new executors.SequentialExecutor(Runnable::run)));
    impl.DeferrableSurface deferrable = new impl.DeferrableSurface();
    session.configuredSurfaces = Arrays.asList(deferrable);
    // GET_SURFACE is the state in which apply goes on to open the session.
    session.state = SessionStates.GET_SURFACE;
    impl.SessionConfig config = new impl.SessionConfig();
    List<Object> told = new ArrayList<>();
    config.sessionStateCallbacks.add(new CameraCaptureSession.StateCallback() {
      public void onConfigured(CameraCaptureSession s) { told.add(s); }
      public void onConfigureFailed(CameraCaptureSession s) {}
    });
    CameraDeviceImpl camera = Shadow.newInstanceOf(CameraDeviceImpl.class);
    // Gives the shadowed camera device a camera id.
    ReflectionHelpers.setField(camera, "mCameraId", "0");
    EventStoreTask task = new EventStoreTask(session, config, camera, 0);
    Surface surface = new Surface(new SurfaceTexture(1));
    // apply maps the deferrable surface to the given surface and moves the state to OPENED. It
    // completes with the same session the state callbacks receive in onConfigured.
    java.util.concurrent.Future<?> opening = task.apply(Arrays.asList(surface));
    assertSame(surface, session.configuredSurfaceMap.get(deferrable));
    assertEquals(SessionStates.OPENED, session.state);
    assertEquals(Arrays.asList(opening.get()), told);
    // Once the session is OPENED, a second apply yields a cancelled future.
    assertFailsWith(java.util.concurrent.CancellationException.class, task.apply(Arrays.asList(surface)));
    session.state = SessionStates.RELEASED;
    // After RELEASED, apply fails with IllegalStateException.
    assertFailsWith(IllegalStateException.class, task.apply(Arrays.asList(surface)));
  }

  /**
   * Passes only when get throws ExecutionException with a cause of the given type. The
   * AssertionError from fail() is not caught by the ExecutionException handler, so a future that
   * succeeds fails the test.
   */
  void assertFailsWith(Class<?> type, java.util.concurrent.Future<?> future) throws Exception {
    try {
      future.get();
      fail();
    } catch (ExecutionException e) {
      assertTrue(type.isInstance(e.getCause()));
    }
  }
}
