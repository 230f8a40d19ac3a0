/*
 * Robolectric tests for TaskRunnable, which is built from a target object and an integer kind and,
 * when run, acts on that target according to the kind. Each test runs it synchronously and then
 * checks the target's fields or shadow state. A few tests also drive the serial, worker and
 * scheduler executors directly. The shared got list records callback values in call order. Work
 * posted to the main handler only runs when a test idles the shadow main looper, which also
 * advances the fake clock.
 */
package app.async;

import static java.util.concurrent.TimeUnit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import animation.AnimationController;
import app.threading.*;
import appbar.ToolbarActionHost;
import autoscroll.AutoScroller;
import com.facebook.imagepipeline.producers.PostprocessorProducer.PostprocessorConsumer;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.devsupport.f_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.ocetnik.timer.BackgroundTimerModule;
import com.oney.WebRTCModule.j0_2;
import com.reactnativegooglesignin.RNGoogleSigninModule;
import dispatch.CallbackQueue;
import drag.DragHelper;
import drawer.*;
import events.QueuedCallback;
import executors.TaskWorker;
import fingerprint.FingerprintPromptFragment;
import futures.CancellableFuture;
import holders.ReleasableHolder;
import imaging.BitmapReference;
import java.util.*;
import java.util.concurrent.Executor;
import media.loader.HandlerHolder;
import menu.LoadState;
import network.NetworkMonitor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import results.ResultTask;
import scheduling.*;
import scrollbar.AnimationState;
import scrolling.ScrollRunner;
import widgets.TintableView;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
  final Context context = RuntimeEnvironment.getApplication();
  final List<Object> got = new ArrayList<>();
  final Handler main = new Handler(Looper.getMainLooper());

  /**
   * Runs on the calling thread, so direct effects are visible at once; anything the task posts
   * still needs the looper idled.
   */
  static void run(Object target, int kind) {
    new TaskRunnable(target, kind).run();
  }

  /**
   * Its options menu holds just "new", which lets the toolbar test tell whether the host replaced
   * the old items.
   */
  public static class MenuActivity extends Activity {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
      menu.add("new");
      return true;
    }
  }

  @Test
  public void plainCallsAreMade() {
    ScheduledDrawable drawable = new ScheduledDrawable();
    run(drawable, 0);
    StaggeredGridLayoutManager grid = new StaggeredGridLayoutManager();
    run(grid, 2);
    CancellableFuture<Object> future = new CancellableFuture<>();
    run(future, 7);
    ReleasableHolder<Object> holder = new ReleasableHolder<>(1, 2);
    run(holder, 8);
    DragHelper dragger = new DragHelper(0);
    // Starts at 1 so that kind 9 resetting it to 0 can be seen.
    dragger.dragState = 1;
    run(dragger, 9);
    f_2 dev = new f_2();
    run(dev, 14);
    j0_2 peer = new j0_2();
    run(peer, 15);
    BackgroundTimerModule timer = new BackgroundTimerModule(new ReactApplicationContext(context));
    // A pending id of 4 lets the assertion see which id kind 20 fired.
    timer.pendingId = 4;
    run(timer, 20);
    TintableView tinted = new TintableView(context);
    // Any non-null value will do, since kind 22 is expected to clear it.
    tinted.refreshTask = 1;
    run(tinted, 22);
    Toolbar toolbar = new Toolbar(context);
    run(toolbar, 24);
    assertTrue(shadowOf(drawable).wasInvalidated() && future.isCancelled() && toolbar.overflowShown);
    assertNull(holder.value);
    assertNull(holder.owner);
    assertNull(tinted.refreshTask);
    // The two lists pair up in order: one gap check, drag state back to 0, one drain, one send,
    // and timer id 4 fired.
    assertEquals(List.of(1, 0, 1, 1, 4), List.of(grid.gapChecks, dragger.dragState, dev.drains, peer.sent, timer.firedId));
    AnimationState fade = new AnimationState();
    // From state 2, kind 1 is expected to advance the state to 3 and start the animator.
    fade.state = 2;
    run(fade, 1);
    assertEquals(3, fade.state);
    assertTrue(fade.animator.isStarted());
  }

  @Test
  public void listsAndViewsScroll() {
    // Records each scroll amount into got and always reports that it can scroll, so list bounds
    // never cut the auto-scroll short.
    ListView list = new ListView(context) {
      @Override public void scrollListBy(int y) { got.add(y); }
      @Override public boolean canScrollList(int direction) { return true; }
    };
    AutoScroller scroller = new AutoScroller(list, list);
    scroller.animating = scroller.needsReset = true;
    scroller.scroller.velocity = 1000;
    run(scroller, 3);
    // Robolectric's clock advances here, so the second step sees 100 ms elapsed at velocity 1000
    // and scrolls a positive amount, which is read from the second recorded entry.
    SystemClock.sleep(100);
    run(scroller, 3);
    assertTrue((Integer) got.get(1) > 0);
    // With zero velocity, the next step stops the animation.
    scroller.scroller.velocity = 0;
    run(scroller, 3);
    assertFalse(scroller.animating);
    Scroller path = new Scroller(context);
    // Scrolls 100 px down over 10 ms; sleeping 20 ms puts the scroll past its end, so kind 4
    // applies the final offset of 100.
    path.startScroll(0, 0, 0, 100, 10);
    View view = new View(context);
    SystemClock.sleep(20);
    run(new ScrollRunner(path, view), 4);
    assertEquals(100, view.getScrollY());
  }

  @Test
  public void queuedWorkRunsInOrderAndDelayedWorkIsTakenBack() {
    // Runnable::run executes inline, so both tasks finish before execute returns; afterwards the
    // state is 1 and the run count is 2.
    SerialExecutor executor = new SerialExecutor(Runnable::run);
    executor.execute(() -> got.add(1));
    executor.execute(() -> got.add(2));
    assertEquals(1, executor.state);
    assertEquals(2, executor.runCount);
    // Also runs inline, and the active-worker count is back to 0 once the task ends.
    TaskWorker worker = new TaskWorker("io", Runnable::run);
    worker.execute(() -> got.add(3));
    assertEquals(0, worker.activeWorkers.get());
    // This executor drops whatever it is given, so the two nodes only run when kind 21 drives the
    // scheduler, both in one call and in scheduling order.
    TaskScheduler scheduler = new TaskScheduler((Executor) r -> {});
    scheduler.schedule(new TaskNode("q", () -> got.add(4)));
    scheduler.schedule(new TaskNode("q", () -> got.add(5)));
    run(scheduler, 21);
    CallbackQueue queue = new CallbackQueue();
    ((List<QueuedCallback>) queue.pending).add(() -> got.add(6));
    run(queue, 25);
    // The second run finds the queue already drained, so 6 is recorded only once.
    run(queue, 25);
    // Confirms that every value arrived exactly once and in submission order.
    assertEquals(List.of(1, 2, 3, 4, 5, 6), got);
    DelayedCallback callback = new DelayedCallback(got::add);
    callback.pending.set(1);
    HandlerHolder holder = new HandlerHolder(0, false);
    holder.callback = callback;
    holder.handler = main;
    // Posted with a 10 ms delay while its pending value is 1; kind 5 on the holder runs before the
    // delay ends.
    main.postDelayed(callback, 10);
    run(holder, 5);
    ShadowLooper.idleMainLooper(20, MILLISECONDS);
    // After idling past the delay, pending is cleared and got did not grow, so the callback
    // delivered nothing.
    assertNull(callback.pending.get());
    assertEquals(6, got.size());
  }

  @Test
  public void bottomSheetSettlesAndDrawerPeeks() {
    BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
    behavior.M = new DragHelper(0);
    // The drag state is 2 while continueSettling(3) is called, and the settle task gets posted.
    behavior.M.setDragState(2);
    sheet.SettleRunnable settling = new sheet.SettleRunnable(behavior, new View(context));
    settling.continueSettling(3);
    ShadowLooper.idleMainLooper(20, MILLISECONDS);
    assertTrue(settling.posted);
    behavior.M.setDragState(0);
    // Once dragging is idle at state 0, kind 10 moves L from 2 to the 3 given to continueSettling.
    behavior.L = 2;
    run(settling, 10);
    assertEquals(3, behavior.L);
    DrawerView layout = new DrawerView(context);
    View child = new View(context);
    layout.addView(child, new DrawerLayoutParams(100, 100, Gravity.LEFT));
    layout.measure(200, 200);
    layout.layout(0, 0, 200, 200);
    // Puts the 100 px wide child fully off the left edge, at -100.
    child.offsetLeftAndRight(-100);
    run(new DrawerLayoutController(new DragHelper(20), Gravity.LEFT, layout), 11);
    // The controller pulls the child in by 20 px, the value given to its DragHelper, so -100 + 20
    // = -80; it also marks the child as peeking and cancels the layout's touch.
    assertEquals(-80, child.getLeft());
    assertTrue(((DrawerLayoutParams) child.getLayoutParams()).isPeeking && layout.touchCanceled);
  }

  @Test
  public void imageIsPostprocessedAndIdleAnimationStopped() {
    PostprocessorConsumer consumer = new PostprocessorConsumer(null);
    BitmapReference image = new BitmapReference(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    consumer.mSourceImageRef = image;
    consumer.mStatus = 1;
    // With status 1 and a live bitmap reference, kind 13 delivers one result and leaves the source
    // reference invalid.
    run(consumer, 13);
    assertEquals(List.of(1), consumer.delivered);
    assertFalse(BitmapReference.isValid(image));
    AnimationController controller = new AnimationController(SystemClock::uptimeMillis, main);
    // Marks the controller as active just now; kind 28 schedules a check, and after 3 idle seconds
    // the frame scheduler is stopped.
    controller.lastActiveTime = SystemClock.uptimeMillis();
    run(controller, 28);
    assertTrue(controller.checkScheduled);
    ShadowLooper.idleMainLooper(3, SECONDS);
    assertTrue(controller.frameScheduler.stopped);
  }

  @Test
  public void resultGoesToSuccessOrFailureListenersOrIsWarnedOnce() {
    ResultTask<Object> task = new ResultTask<>();
    task.successListeners.add(got::add);
    task.result = new ResultTask.Result<>("ok", null);
    // A success result goes only to the success listener.
    run(task, 16);
    task.failureListeners.add(got::add);
    Exception error = new Exception();
    task.result = new ResultTask.Result<>(null, error);
    // A failure goes to the failure listener, which was added after the success run, so it never
    // saw "ok".
    run(task, 16);
    assertEquals(List.of("ok", error), got);
    task.failureListeners.clear();
    // With no failure listener left, two failing runs log only one warning under the checked tag.
    run(task, 16);
    run(task, 16);
    assertEquals(1, ShadowLog.getLogsForTag("LOTTIE").size());
  }

  @Test
  public void toolbarMenuEndIconAndKeyboardAreHandled() {
    LoadState menu = new LoadState(context);
    menu.add("old");
    // The host rebuilds the menu from MenuActivity's onCreateOptionsMenu, so "old" is gone and
    // only "new" remains.
    run(new ToolbarActionHost(Robolectric.buildActivity(MenuActivity.class).get(), menu), 17);
    assertEquals(1, menu.size());
    assertEquals("new", menu.getItem(0).getTitle().toString());
    TextInputLayout layout = new TextInputLayout(context);
    // The click listener records the clicked view, so got shows that kind 18 clicked exactly that
    // view.
    layout.y.C.setOnClickListener(got::add);
    run(layout, 18);
    SearchView.SearchAutoComplete search = new SearchView.SearchAutoComplete(context);
    // With C set, kind 23 clears it and brings up the soft keyboard.
    search.C = true;
    run(search, 23);
    assertEquals(List.of(layout.y.C), got);
    assertFalse(search.C);
    assertTrue(shadowOf(context.getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible());
  }

  @Test
  public void fingerprintConnectivityAndSignInTasksRun() {
    FingerprintPromptFragment fragment = new FingerprintPromptFragment(context);
    // Kind 27 moves the view model to state 1 and sets the touch prompt text.
    run(fragment, 27);
    assertEquals(1, fragment.viewModel.state);
    assertEquals("Touch the fingerprint sensor", fragment.viewModel.helpText);
    NetworkMonitor monitor = new NetworkMonitor(new ReactApplicationContext(context), main);
    // Kind 26, with monitoring on, leads to two broadcasts once ten seconds of posted work have
    // run.
    monitor.monitoring = true;
    run(monitor, 26);
    ShadowLooper.idleMainLooper(10, SECONDS);
    assertEquals(2, shadowOf((Application) context).getBroadcastIntents().size());
    RNGoogleSigninModule module = new RNGoogleSigninModule();
    // After the posted work runs, the sign-in result is unsuccessful.
    run(module, 29);
    ShadowLooper.idleMainLooper();
    assertFalse(module.result.isSuccessful());
  }
}
