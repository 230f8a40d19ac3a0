/*
 * Checks DeferredAction, which pairs a target with a kind number and on run() performs that kind's
 * operation. The operations cover React and Flutter host calls, popup and sheet updates, layout
 * requests, bandwidth-meter resets, frame and mount scheduling, network and noisy-audio handling,
 * and playback-state updates. Tests run on Robolectric's main looper and idle it whenever an
 * operation posts work instead of doing it inline. A separate test covers SerialQueue, which hands
 * its passes to the executor it is given.
 */
package app.tasks3;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.PlaybackAnalytics;
import android.app.Application;
import android.content.*;
import android.media.AudioManager;
import android.net.NetworkCapabilities;
import android.os.*;
import android.view.View;
import android.widget.*;
import androidx.core.widget.NestedScrollView;
import app.tasks4.*;
import audio.*;
import audioevents.AnalyticsDispatcher;
import bandwidth.*;
import channels.NotImplementedHandler;
import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.runtime.ReactInstance;
import com.giphy.sdk.ui.views.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import drag.DragHelper;
import engine.EngineLoader;
import fabric.MountTask;
import frames.FrameScheduler;
import handlers.*;
import handles.TaskHandle;
import holders.FontHolder;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.i_2;
import java.util.*;
import java.util.concurrent.FutureTask;
import layout.LayoutHolder;
import network.NetworkMonitor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import player.PlayerImpl;
import playback.*;
import popups.*;
import reacthost.*;
import receivers.ExoDataSourceFactory;
import search.*;
import securestorage.MethodResult;
import sheets.SettleRunnable;
import views.*;

@RunWith(RobolectricTestRunner.class)
public class DeferredActionTest {
  final Context context = RuntimeEnvironment.getApplication();
  final List<Object> got = new ArrayList<>();

  /**
   * Runs synchronously on the test thread.
   */
  static void run(Object target, int kind) {
    new DeferredAction(target, kind).run();
  }

  /**
   * Raw sizes act as UNSPECIFIED measure specs with those sizes. The layout pass then fixes the
   * bounds and clears the pending layout request, so a later isLayoutRequested reflects only what
   * run() did.
   */
  static <V extends View> V laidOut(V view, int w, int h) {
    view.measure(w, h);
    view.layout(0, 0, w, h);
    return view;
  }

  @Test
  public void serialQueueRunsOneTaskAndReschedulesTheRest() {
    List<Runnable> passes = new ArrayList<>();
    // The executor only collects passes, so the test decides when each one runs.
    SerialQueue queue = new SerialQueue(passes::add);
    queue.execute(() -> got.add(1));
    queue.execute(() -> got.add(2));
    // One pass runs just the first task; afterwards the executor holds 3 passes in all.
    passes.get(0).run();
    assertEquals(List.of(1), got);
    assertEquals(3, passes.size());
  }

  @Test
  public void reactAndFlutterCallsAreMade() throws Exception {
    ReactInstance instance = new ReactInstance(List.of("Timing"), name -> name);
    // Kind 1 leaves "Timing" as the only registered module name.
    run(instance, 1);
    assertEquals(Set.of("Timing"), instance.b.modules.keySet());
    // Kind 3 answers the call with notImplemented, which records "none".
    run(new NotImplementedHandler(new MethodResult() {
      public void success(Object r) {}
      public void error(String c, String m, Object d) {}
      public void notImplemented() { got.add("none"); }
    }), 3);
    FlutterJNI jni = new FlutterJNI();
    run(new FontHolder(new EngineLoader(jni)), 5);
    i_2 platform = new i_2();
    run(platform, 11);
    TaskCompletionSource<Object> source = new TaskCompletionSource<>();
    run(source, 12);
    ReactHostCallback host = new ReactHostCallback();
    run(host, 15);
    assertEquals(List.of("none"), got);
    assertTrue(jni.fontManagerPrefetched && source.getTask().isComplete() && host.devSupport.active);
    assertFalse(platform.flag);
    SimpleSettableFuture<Looper> future = new SimpleSettableFuture<>();
    // Kind 13 runs on its own thread and hands that thread's Looper to the future. get blocks
    // until then, and quitting the Looper lets the thread end.
    new Thread(new DeferredAction(future, 13)).start();
    future.get().quit();
  }

  @Test
  public void layoutsHandlesPopupsAndSheetsAreUpdated() {
    ReactFrameLayout layout = new ReactFrameLayout(context);
    layout.addView(new View(context));
    layout.setId(5);
    // Kind 2 removes the children and resets the id to View.NO_ID (-1).
    run(new ViewHolderRef(layout), 2);
    assertEquals(0, layout.getChildCount());
    assertEquals(-1, layout.getId());
    FutureTask<Object> task = new FutureTask<>(() -> 1);
    // Kind 6 cancels the task before it runs.
    run(new TaskHandle(task), 6);
    ListPopup list = new ListPopup();
    run(list, 7);
    PopupHolder holder = new PopupHolder(new AutoCompleteTextView(context));
    holder.showing = holder.open = true;
    run(holder, 8);
    DeferredClient client = new DeferredClient();
    client.pending.add(() -> got.add(1));
    // Kind 23 runs the pending work and empties the list.
    run(client, 23);
    assertTrue(task.isCancelled() && list.open);
    assertFalse(holder.showing || holder.open);
    assertEquals(List.of(1), got);
    assertTrue(client.pending.isEmpty());
    SideSheetBehavior<View> sheet = new SideSheetBehavior<>();
    sheet.i = new DragHelper(0);
    // Drag state 2 keeps the settle pending instead of applying the target.
    sheet.i.setDragState(2);
    SettleRunnable settling = new SettleRunnable(sheet, new View(context));
    settling.targetState = 3;
    run(settling, 4);
    assertTrue(settling.pending);
    // Once the drag state is 0, a second run moves h from 2 to the target 3.
    sheet.i.setDragState(0);
    sheet.h = 2;
    run(settling, 4);
    assertEquals(3, sheet.h);
  }

  @Test
  public void viewsAreLaidOutAndShown() {
    TextInputLayout input = laidOut(new TextInputLayout(context), 100, 50);
    run(input, 9);
    GifView gif = laidOut(new GifView(context), 10, 10);
    run(gif, 18);
    // Both runs request layout again after the laidOut pass had cleared the request.
    assertTrue(input.z.isLayoutRequested() && gif.isLayoutRequested());
    GPHVideoPlayerView player = laidOut(new GPHVideoPlayerView(context), 320, 180);
    run(player, 17);
    LayoutHolder holder = laidOut(new LayoutHolder(context), 30, 20);
    run(holder, 21);
    // Kinds 17 and 21 keep the laid-out sizes: 320 wide and 20 high.
    assertEquals(320, player.getMeasuredWidth());
    assertEquals(20, holder.getMeasuredHeight());
    EditText text = new EditText(context);
    text.setText("cats");
    SearchSheet sheet = new SearchSheet(text, new View(context), new View(context));
    sheet.getClearSearchBtn().setVisibility(View.GONE);
    sheet.searchState = SearchState.OPEN;
    // With the sheet open and text present, the clear button becomes visible.
    run(sheet, 19);
    assertEquals(View.VISIBLE, sheet.getClearSearchBtn().getVisibility());
    NestedScrollView scroll = laidOut(new NestedScrollView(context), 10, 40);
    ResultsSheet results = new ResultsSheet();
    results.binding = new ResultsSheet.Binding(new TextView(context), scroll);
    run(results, 20);
    // The peek height takes the scroll view's laid-out height of 40, and the message is allowed
    // unlimited lines.
    assertEquals(40, BottomSheetBehavior.from(scroll).peekHeight);
    assertEquals(3, BottomSheetBehavior.from(scroll).L);
    assertEquals(Integer.MAX_VALUE, results.binding.message.getMaxLines());
  }

  @Test
  public void bandwidthMeterIsResetForTheNewNetworkType() {
    ConnectivityMonitor monitor = new ConnectivityMonitor(Runnable::run);
    // Network type 2 selects the estimate 5 from the meter's initial map.
    monitor.updateNetworkType(2);
    BandwidthMeter meter = new BandwidthMeter(context, Map.of(2, 5L), false, got::add);
    meter.sampleBytes = 9;
    MeterListener listener = new MeterListener(meter);
    run(new AudioClockHolder(listener, monitor), 14);
    // The reset stores type 2, takes estimate 5 and clears the 9 sampled bytes to 0. The listener
    // receives {9, 0, 5}, starting with the bytes sampled before the reset.
    assertArrayEquals(new long[] {2, 5, 0}, new long[] {meter.state, meter.estimate, meter.sampleBytes});
    assertNotNull(meter.countryCode);
    assertArrayEquals(new long[] {9, 0, 5}, (long[]) got.get(0));
  }

  @Test
  public void frameCallbackAndMountsArePostedOnce() {
    FrameScheduler.instance = new FrameScheduler();
    ChoreographerCallback callback = new ChoreographerCallback(new TimerManager(time -> got.add(time)));
    // Two runs before any frame still post only one callback, so idling 100 ms delivers a single
    // time.
    run(callback, 16);
    run(callback, 16);
    ShadowLooper.idleMainLooper(100, MILLISECONDS);
    assertEquals(1, got.size());
    FabricUIManager manager = new FabricUIManager();
    manager.binding = new FabricUIManager.Binding();
    manager.mountedSurfaceIds.addAll(List.of(1, 2));
    // Kind 27 mounts every recorded surface id in order, clears the set and drops the scheduled
    // flag.
    run(new MountTask(manager), 27);
    assertEquals(List.of(1, 2), manager.binding.mounted);
    assertTrue(manager.mountedSurfaceIds.isEmpty());
    assertFalse(manager.mountNotificationScheduled);
  }

  @Test
  public void networkAndNoisyAudioAreHandled() {
    NetworkMonitor monitor = new NetworkMonitor(context, new Handler(Looper.getMainLooper()));
    monitor.request = ShadowNetwork.newInstance(7);
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    // The request's network reports internet capability, so kind 22 marks the monitor connected.
    shadowOf(monitor.manager).setNetworkCapabilities(monitor.request, caps);
    run(monitor, 22);
    assertTrue(monitor.connected);
    PlayerImpl player = new PlayerImpl(null, List.of());
    ExoDataSourceFactory factory = new ExoDataSourceFactory(context);
    factory.receiver = new NoisyReceiver(factory, new AnalyticsDispatcher(player).listener);
    factory.enabled = player.playWhenReady = true;
    context.registerReceiver(factory.receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    // The noisy broadcast pauses playback through the analytics listener, with change reason 3.
    context.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    ShadowLooper.idleMainLooper();
    assertFalse(player.playWhenReady);
    assertEquals(3, player.playWhenReadyChangeReason);
    // Kind 24 unregisters the noisy receiver.
    run(factory, 24);
    assertFalse(shadowOf((Application) context).hasReceiverForIntent(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY)));
  }

  @Test
  public void playbackStateIsUpdated() {
    AudioEventDispatcher events = new AudioEventDispatcher(new AudioHandler(new Handler(Looper.getMainLooper())), got::add);
    // Kind 26 posts the session id through the handler, so it arrives only after the looper idles.
    run(new AudioOutput(context, events), 26);
    ShadowLooper.idleMainLooper();
    assertEquals(List.of(events.audioSessionId), got);
    PlaybackAnalytics analytics = new PlaybackAnalytics();
    analytics.listeners.add(got::add);
    // Index 1 is read because got already holds the session id. Listeners are told with an event
    // of kind 24 and then cleared.
    run(analytics, 28);
    assertEquals(24, ((EventAction) got.get(1)).kind);
    assertTrue(analytics.listeners.isEmpty());
    SessionState state = new SessionState();
    IdleTracker tracker = new IdleTracker(state);
    // 300000 ms is five minutes; kind 29 expires the state and resets the counter to 0.
    tracker.idleMs = 300000;
    run(tracker, 29);
    assertTrue(state.expired);
    assertEquals(0, tracker.idleMs);
  }
}
