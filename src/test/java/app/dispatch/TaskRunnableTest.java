/*
 * Tests TaskRunnable, which takes a kind number, a target and an argument and, when run, performs
 * the action that kind selects. Each test calls run synchronously through the static helper and
 * then inspects the targets. The targets include player surfaces, executors, recording listeners,
 * a dual-surface GL processor, a session store, and WebRTC peer-connection events sent to
 * JavaScript. The got list gathers values passed to callbacks, so the order of calls in a test
 * fixes the order of its entries.
 */
package app.dispatch;

import static org.junit.Assert.*;

import analytics.StringEvent;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.util.Size;
import android.view.Surface;
import camera.OutputEvent;
import camera.SurfaceRequest;
import com.facebook.react.bridge.*;
import com.giphy.sdk.analytics.models.Session;
import com.oney.WebRTCModule.*;
import dual.DualSurfaceProcessor;
import effects.*;
import executors.*;
import java.io.File;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.*;
import org.webrtc.PeerConnection.*;
import pipeline.LiveObserverRegistry;
import player.*;
import recording.*;
import render.TextureSurfaceHost;
import sessions.SessionStore;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
  /**
   * Shared by the callbacks of a single test. valuesAreHandedOn compares its full contents at the
   * end, so adding a run there means updating the expected list.
   */
  final List<Object> got = new ArrayList<>();

  static void run(int kind, Object target, Object argument) {
    new TaskRunnable(kind, target, argument).run();
  }

  static SurfaceRequest request(boolean forThumbnail) {
    SurfaceRequest request = new SurfaceRequest();
    request.resolution = new Size(4, 3);
    request.forThumbnail = forThumbnail;
    return request;
  }

  @Test
  public void playerGetsEventAndNewSurface() {
    PlayerImpl player = new PlayerImpl(null, null);
    player.analyticsCollector.listeners.add(got::add);
    // Kind 0 passes the string to the player's analytics listeners as a StringEvent.
    run(0, new PlaybackEventRelay(player), "v");
    TextureSurfaceHost host = new TextureSurfaceHost();
    Surface old = host.surface = new Surface(new SurfaceTexture(1));
    host.listeners.add(new SurfaceListener(player));
    // Kind 2 builds a new surface from the given texture and hands it to the host's listener,
    // which gives it to the player. The old surface is then expected to be invalid.
    run(2, host, new SurfaceTexture(2));
    assertEquals("v", ((StringEvent) got.get(0)).value);
    assertSame(host.surface, player.videoSurface);
    assertFalse(old.isValid());
  }

  @Test
  public void valuesAreHandedOn() {
    widgets.IconView icon = new widgets.IconView(RuntimeEnvironment.getApplication());
    ColorDrawable drawable = new ColorDrawable();
    run(1, icon, drawable);
    // Kind 3 is run with a null argument, and that null becomes the first entry of got.
    run(3, (imaging.ImageReleaseHandler) got::add, null);
    run(4, null, (Runnable) () -> got.add(4));
    // The sequential executor wraps a direct executor, so the runnable runs inline during run.
    run(13, new SequentialExecutor(Runnable::run), (Runnable) () -> got.add(13));
    RecordingListenerHolder holder = new RecordingListenerHolder();
    holder.eventListener = got::add;
    RecordEvent event = new RecordEvent();
    run(14, holder, event);
    ProcessorOutput output = new ProcessorOutput(null);
    // Kind 8 passes the output to the consumer held in the AtomicReference, inside an OutputEvent.
    run(8, output, new AtomicReference<Consumer<OutputEvent>>(e -> got.add(e.output)));
    run(27, new WebRTCModule(null), (Callback) args -> got.add(27));
    VideoTrack track = new VideoTrack("v");
    run(29, (VideoTrackConsumer) got::add, track);
    RecordingController controller = new RecordingController();
    controller.activeSource = "a";
    // Kind 15 applies a source only when it equals the controller's active source: "b" is ignored
    // and "a" is applied.
    run(15, controller, "b");
    assertNull(controller.appliedSource);
    run(15, controller, "a");
    assertEquals("a", controller.appliedSource);
    SourceObserver observer = new SourceObserver();
    LiveObserverRegistry registry = new LiveObserverRegistry();
    registry.source.callbacks.add(observer);
    registry.observers.put(observer, observer);
    // Kind 16 must remove the observer from both the source's callback list and the registry map.
    run(16, observer, registry);
    assertTrue(registry.source.callbacks.isEmpty() && registry.observers.isEmpty());
    // The executor bundle runs work directly, so the scheduled item adds 18 before run returns.
    run(18, new work.WorkScheduler(new ExecutorBundle(Runnable::run)), new jobs.WorkItem(() -> got.add(18)));
    assertSame(drawable, icon.getDrawable());
    // The icon's drawable is checked separately because kind 1 adds nothing to got.
    assertEquals(Arrays.asList(null, 4, 13, event, output, 27, track, 18), got);
  }

  @Test
  public void processorsTakeSurfacesAndCaptures() {
    DualSurfaceProcessor processor = new DualSurfaceProcessor(new Handler(Looper.getMainLooper()));
    // The renderer is marked initialized, with the test thread as its GL thread, before any kind
    // reaches it.
    processor.glRenderer.initialized.set(true);
    processor.glRenderer.glThread = Thread.currentThread();
    SurfaceRequest input = request(false);
    run(7, processor, input);
    run(9, processor, request(true));
    // The input count of 3 comes from one kind 7 run and two kind 9 runs. The thumbnail request
    // creates thumbnailTexture, and the plain request creates streamTexture.
    run(9, processor, input);
    Surface surface = new Surface(new SurfaceTexture(3));
    ProcessorOutput output = new ProcessorOutput(surface);
    run(6, processor, output);
    // Kinds 6 and 10 both receive the same output. Afterwards the processor maps it to its surface
    // and the renderer lists that surface twice.
    run(10, processor, output);
    PendingCapture capture = new PendingCapture();
    // Kind 5 queues the capture on the processor.
    run(5, processor, capture);
    VideoOutput video = new VideoOutput();
    processor.glRenderer.outputTarget = video;
    // Kind 17 passes the surface to the sink of the renderer's current output target.
    run(17, processor.glRenderer, surface);
    assertEquals(3, processor.inputSurfaceCount);
    assertNotNull(input.surface);
    assertNotNull(processor.thumbnailTexture);
    assertNotNull(processor.streamTexture);
    assertSame(surface, processor.outputSurfaces.get(output));
    assertEquals(List.of(surface, surface), processor.glRenderer.outputSurfaces);
    assertEquals(List.of(capture), processor.pendingCaptures);
    assertSame(surface, video.surfaceSink.surface);
  }

  @Test
  public void sessionStoreKeepsTenNewestOnce() throws Exception {
    SessionStore store = new SessionStore(File.createTempFile("sessions", null));
    Session first = new Session();
    run(11, store, first);
    // Storing the same session twice must leave only one entry.
    run(11, store, first);
    assertEquals(1, store.sessions.size());
    // After ten newer sessions, the first is expected to be gone, keeping only the newest ones.
    // The store must also have written to its file.
    for (int i = 0; i < 10; i++) run(11, store, new Session());
    assertFalse(store.sessions.contains(first));
    assertTrue(store.file.length() > 0);
  }

  @Test
  public void peerConnectionEventsGoToJs() {
    PeerConnectionObserver pc = new PeerConnectionObserver();
    pc.id = 3;
    pc.webRTCModule = new WebRTCModule(null);
    pc.peerConnection = new PeerConnection();
    pc.peerConnection.localDescription = new SessionDescription(SessionDescription.Type.OFFER, "o");
    // Kinds 20 to 26 each send one event to the module, which keeps the events in a map keyed by
    // event name. The expected string depends on that map's order.
    run(20, pc, new RtpReceiver("r"));
    DataChannel channel = new DataChannel("l", 5);
    run(21, pc, channel);
    run(22, pc, IceConnectionState.CHECKING);
    run(23, pc, IceGatheringState.COMPLETE);
    run(24, pc, PeerConnectionState.FAILED);
    run(25, pc, new IceCandidate("m", 1, "c"));
    run(26, pc, SignalingState.HAVE_REMOTE_PRANSWER);
    // The data channel's tag is generated at run time, so it is read back and replaced with T
    // before the comparison.
    String tag = pc.dataChannels.keySet().iterator().next();
    assertSame(pc.dataChannels.get(tag), channel.observer);
    assertEquals("{peerConnectionOnRemoveTrack={receiverId=r, pcId=3}, peerConnectionDidOpenDataChannel={pcId=3, "
        + "dataChannel={reactTag=T, ordered=true, protocol=, negotiated=false, readyState=connecting, maxRetransmits=-1, "
        + "label=l, id=5, peerConnectionId=3, maxPacketLifeTime=-1}}, peerConnectionIceConnectionChanged={iceConnectionState=checking, "
        + "pcId=3}, peerConnectionIceGatheringChanged={iceGatheringState=complete, pcId=3, sdp={type=offer, sdp=o}}, "
        + "peerConnectionStateChanged={connectionState=failed, pcId=3}, peerConnectionGotICECandidate={candidate={sdpMLineIndex=1, "
        + "candidate=c, sdpMid=m}, pcId=3, sdp={type=offer, sdp=o}}, peerConnectionSignalingStateChanged={signalingState="
        + "have-remote-pranswer, pcId=3}}", pc.webRTCModule.events.toString().replace(tag, "T"));
    CameraCaptureController settings = new CameraCaptureController();
    WritableMap constraints = Arguments.createMap();
    constraints.putInt("width", 1);
    constraints.putInt("height", 2);
    constraints.putInt("frameRate", 3);
    // Kind 19 copies width, height and frameRate from the constraints map into the capture
    // controller.
    run(19, settings, constraints);
    assertEquals(List.of(1, 2, 3), List.of(settings.width, settings.height, settings.frameRate));
    PeerConnection connection = new PeerConnection();
    connection.remoteDescription = new SessionDescription(SessionDescription.Type.ANSWER, "a");
    PromiseImpl promise = new PromiseImpl();
    // Kind 28 resolves the promise with the remote description as a type and sdp map, or with an
    // empty map when there is none.
    run(28, connection, promise);
    assertEquals("{type=answer, sdp=a}", promise.value.toString());
    PromiseImpl unset = new PromiseImpl();
    run(28, new PeerConnection(), unset);
    assertEquals("{}", unset.value.toString());
  }
}
