/*
 * Tests the media.loader DispatchRunnable, where an int kind picks what the runnable does to a
 * target with one argument. The kinds cover media source reloading, images and events reaching
 * receivers, capture pipeline shutdown, closing image proxies, and finishing a job. Others cover
 * capture-session results, camera observer and repository bookkeeping, availability completers,
 * surface termination, LiveData merging, latches, futures and config dispatch. The heard list and
 * the future field collect results across the helpers.
 */
package media.loader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.net.Uri;
import android.os.HandlerThread;
import androidx.concurrent.futures.*;
import androidx.lifecycle.*;
import app.camera.compat.CameraCompatHolder;
import app.dispatch.*;
import app.tasks2.SwitchRunnable;
import app.tasks4.Acceptor;
import callbacks.*;
import camera.*;
import camerapipeline.CameraPipeline;
import cameracore.ImageProxy;
import capture.*;
import com.facebook.react.modules.blob.BlobModule;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.ListenableFuture;
import config.MediaConfig;
import events.PlayerEvent;
import frames.FrameOutput;
import imagecapture.*;
import imagecapture.CaptureSession;
import imaging.ImageReaderHolder;
import impl.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import observables.MergeLiveData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import playback.EventReceiver;
import subtitles.SubtitleDecoder;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
  private final List<Object> heard = new ArrayList<>();
  private ListenableFuture<Object> future;

  /**
   * Builds the runnable and runs it at once on the test thread.
   */
  private static void run(int kind, Object target, Object argument) {
    new DispatchRunnable(kind, target, argument).run();
  }

  /**
   * getFuture calls the lambda synchronously, so out holds the completer right away. Each call
   * also replaces the future field, so later checks refer to the most recent completer.
   */
  private CallbackToFutureAdapter.Completer<Object> completer() {
    List<CallbackToFutureAdapter.Completer<Object>> out = new ArrayList<>();
    future = CallbackToFutureAdapter.getFuture(c -> out.add(c));
    return out.get(0);
  }

  /**
   * With captured true, the result future is completed first so final results are accepted. With
   * false it stays pending.
   */
  private static CaptureSessionHolder session(boolean captured) {
    CaptureSession s = new CaptureSession(new OutputSurface(Runnable::run, new SubtitleDecoder()));
    if (captured) s.resultFuture.future.complete(null);
    return new CaptureSessionHolder(s);
  }

  @Test
  public void sourcePreparesAgainWithLoadingCleared() {
    MediaSource source = new MediaSource();
    source.loading = true;
    // Kind 0 on a source that is loading prepares it again, with the argument becoming its
    // loadingUri.
    run(0, source, Uri.parse("a"));
    assertEquals(Uri.parse("a"), source.loadingUri);
  }

  @Test
  public void imagesAndEventsReachTheirReceivers() {
    Object holder = new ImageReaderHolder(null), event = new ImageEvent(), frame = new ImageFrame(),
        playerEvent = new PlayerEvent();
    run(1, holder, (ImageConsumer) heard::add);
    run(4, event, (ImageConsumer) heard::add);
    run(5, (ImageListener) heard::add, frame);
    run(7, (Acceptor) heard::add, "x");
    run(8, (EventReceiver) heard::add, playerEvent);
    // Kinds 1 and 4 give the consumer the target, while kinds 5, 7 and 8 give it the argument. The
    // heard list keeps the order of the runs.
    assertEquals(Arrays.asList(holder, event, frame, "x", playerEvent), heard);
  }

  @Test
  public void runnerCloseClearsConfigStopsExecutorAndThread() throws Exception {
    CameraPipeline pipeline = new CameraPipeline();
    pipeline.config.cameraList.add(1);
    pipeline.config.version = 3;
    pipeline.sessionTracker.sessions.add(1);
    HandlerThread thread = new HandlerThread("capture");
    thread.start();
    ShutdownExecutor executor = new ShutdownExecutor(Executors.newSingleThreadExecutor());
    // Kind 2 clears the pipeline config and sessions, resets the version to 0, shuts the executor
    // down, stops the thread and completes the completer. The join waits up to 5 seconds for the
    // thread to end.
    run(2, new CaptureRunner(pipeline, thread, executor), completer());
    thread.join(5000);
    assertTrue(pipeline.config.cameraList.isEmpty() && pipeline.sessionTracker.sessions.isEmpty());
    assertEquals(0, pipeline.config.version);
    assertTrue(executor.service.isShutdown() && !thread.isAlive() && future.isDone());
  }

  @Test
  public void closesHolderAndProxy() {
    ImageProxy holder = new ImageProxy(), proxy = new ImageProxy();
    // Kind 3 closes both the target proxy and the argument proxy.
    run(3, holder, proxy);
    assertTrue(holder.closed && proxy.closed);
  }

  @Test
  public void jobFinishesWithoutReschedule() {
    JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
    // Kind 6 reports the job finished without asking for a reschedule.
    run(6, service, null);
    assertTrue(shadowOf(service).getIsJobFinished());
    assertFalse(shadowOf(service).getIsRescheduleNeeded());
  }

  @Test
  public void finalResultsFinishSessionAndReachCallback() {
    CaptureSessionHolder holder = session(true);
    SubtitleDecoder callback = holder.session.surface.callback;
    Object bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), proxy = new ImageProxy();
    ProcessedResult processed = new ProcessedResult();
    callback.file = new File("a");
    callback.errorHandler = (ErrorHandler) heard::add;
    run(11, holder, bitmap);
    // A bitmap result alone does not finish the session.
    assertFalse(holder.session.finished);
    run(10, holder, new FrameOutput());
    run(9, holder, proxy);
    run(12, holder, processed);
    // The final kind 12 result finishes the session.
    assertTrue(holder.session.finished);
    // The bitmap, proxy and processed result reach the callback in order, while the FrameOutput
    // does not appear among the outputs.
    assertEquals(Arrays.asList(bitmap, proxy, processed), callback.outputs);
    // The error handler gets an ErrorResult carrying the absolute path of callback.file.
    assertEquals(new File("a").getAbsolutePath(), ((ErrorResult) heard.get(0)).path);
  }

  @Test
  public void droppedOrEarlyFinalResultsAreRefused() {
    CaptureSessionHolder holder = session(false);
    // Kind 12 before the result future completes throws IllegalStateException.
    assertThrows(IllegalStateException.class, () -> run(12, holder, new ProcessedResult()));
    holder.session.finalized = true;
    ImageProxy proxy = new ImageProxy();
    run(9, holder, proxy);
    run(10, holder, null);
    run(11, holder, null);
    // On a finalized session, kind 9 closes the proxy instead of delivering it, and kinds 10 and
    // 11 deliver nothing.
    assertTrue(proxy.closed && holder.session.surface.callback.outputs.isEmpty());
    // Kind 14 on an OutputSurface built from nulls throws IllegalStateException.
    assertThrows(IllegalStateException.class, () -> run(14, new OutputSurface(null, null), null));
  }

  @Test
  public void camerasSessionsAndObserversAreAddedAndRemoved() {
    CameraInfo info = new CameraInfo("0", new Rect());
    CameraState state = new CameraState();
    info.state.setValue(state);
    CameraInfoObserver observer = new CameraInfoObserver();
    // Kind 18 gives the observer the current state value.
    run(18, info, observer);
    assertSame(state, observer.state);
    CameraInternal a = new CameraInternal(info, null), b = new CameraInternal(info, null);
    run(17, a, observer);
    // Kind 17 leaves info.state with no observers.
    assertFalse(info.state.hasObservers());
    CameraRepository repo = new CameraRepository();
    repo.cameras.addAll(Arrays.asList(a, b));
    repo.pending = completer();
    repo.sessionInfo = 1;
    run(19, repo, a);
    // After a is removed, b remains, so the pending future stays open.
    assertFalse(future.isDone());
    run(19, repo, b);
    // Removing the last camera completes the pending future and clears both pending and
    // sessionInfo.
    assertTrue(future.isDone() && repo.pending == null && repo.sessionInfo == null);
    CaptureManager manager = new CaptureManager();
    CaptureSession session = session(true).session;
    manager.activeSessions.add(session);
    // Kind 13 removes the session from activeSessions.
    run(13, manager, session);
    assertTrue(manager.activeSessions.isEmpty());
  }

  @Test
  public void availabilityReachesCompleters() throws Exception {
    CameraState state = new CameraState();
    state.availability = new CameraAvailability();
    HandlerHolder holder = new HandlerHolder(0, false);
    MutableLiveData<Object> data = new MutableLiveData<>();
    holder.liveData = data;
    run(22, holder, completer());
    // With no value in the LiveData yet, kind 22 fails its completer with IllegalStateException.
    assertTrue(assertThrows(ExecutionException.class, future::get).getCause() instanceof IllegalStateException);
    run(24, holder, new CompleterCallback(0, completer()));
    // Kind 24 waits instead of failing while there is no value. Its future is the one checked
    // here, before the next completer() call replaces it.
    assertFalse(future.isDone());
    data.setValue(state);
    run(22, holder, completer());
    assertSame(state.availability, future.get());
    // Once a value is present, kinds 22 and 24 both resolve at once with the state's availability.
    run(24, holder, new CompleterCallback(0, completer()));
    assertSame(state.availability, future.get());
    // Kind 23 takes an entry of callback and index plus a state, and resolves with that state's
    // availability.
    run(23, new AbstractMap.SimpleEntry<>(new CompleterCallback(0, completer()), 0), state);
    assertSame(state.availability, future.get());
    CameraFutureResult result = new CameraFutureResult();
    result.holder.value = "v";
    // Kind 20 resolves the callback's completer with the value in result.holder.
    run(20, result, new CompleterCallback(0, completer()));
    assertEquals("v", future.get());
  }

  @Test
  public void terminatedSurfaceIsCountedOrReported() {
    DeferrableSurface surface = new DeferrableSurface();
    DeferrableSurface.activeCount.set(1);
    surface.terminationFuture.complete(null);
    // A normal termination decrements activeCount from 1 to 0.
    run(21, surface, "stack");
    assertEquals(0, DeferrableSurface.activeCount.get());
    DeferrableSurface failed = new DeferrableSurface();
    failed.terminationFuture.completeExceptionally(new IOException());
    // A termination that failed makes kind 21 throw IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> run(21, failed, "stack"));
  }

  @Test
  public void mergedDataTakesAddedSourcesValues() {
    MergeLiveData merge = new MergeLiveData();
    merge.observeForever(heard::add);
    MutableLiveData<Object> source = new MutableLiveData<>();
    run(25, merge, source);
    // Adding the same source twice is accepted, and its value is still heard only once.
    run(25, merge, source);
    source.setValue("v");
    assertEquals(Arrays.asList("v"), heard);
    // A null source throws NullPointerException.
    assertThrows(NullPointerException.class, () -> run(25, merge, null));
    LiveData<Object> other = new MutableLiveData<>();
    merge.sources.putSource(other, new D_2(other, heard::add));
    // A source already registered with a different observer is rejected with
    // IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> run(25, merge, other));
  }

  @Test
  public void latchCountsDownEvenWhenSwitchFails() {
    CountDownLatch latch = new CountDownLatch(1);
    // Kind 26 counts the latch down even when the SwitchRunnable throws ClassCastException.
    assertThrows(ClassCastException.class, () -> run(26, new SwitchRunnable(new Object(), 0), latch));
    assertEquals(0, latch.getCount());
  }

  @Test
  public void completesThenCancels() {
    ResolvableFuture<Object> other = ResolvableFuture.create();
    // Kind 27 completes the completer and then cancels the other future.
    run(27, completer(), other);
    assertTrue(future.isDone() && other.isCancelled());
  }

  @Test
  public void blobCollectorIsInstalled() {
    BlobModule module = new BlobModule();
    // Kind 16 ignores the null target and installs the collector on the BlobModule argument.
    run(16, null, module);
    assertTrue(module.collectorInstalled);
  }

  @Test
  public void configsAreQueuedAndPostedToTrackListeners() {
    MediaConfig config = new MediaConfig();
    CameraCompatHolder compat = new CameraCompatHolder();
    compat.dispatcher = new Dispatcher();
    // Kind 28 queues the config in the compat holder's dispatcher.
    run(28, compat, config);
    ServiceDispatcher service = new ServiceDispatcher();
    service.state.pipeline.handler.listeners.add((Acceptor) heard::add);
    // Kind 29 stores the config as the pipeline's trackConfig and passes it to the handler's
    // listeners.
    run(29, service, config);
    assertSame(config, ((Dispatcher) compat.dispatcher).queue.peek());
    assertSame(config, service.state.pipeline.trackConfig);
    assertEquals(Arrays.asList(config), heard);
  }
}
