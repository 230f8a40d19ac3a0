/*
 * Covers the many unrelated behaviours gathered in ContentInfoBuilder, each reached by wrapping a
 * target object, with an int picking which one applies. The single-int constructor builds its own
 * target: quirks from DeviceQuirkRegistry, a NodeProvider, or an empty list used as a pool. Most
 * tests use the b helper with type 0 and check one effect each, such as layout arithmetic, clamped
 * scroll events, item animations, provider fallback, subscriptions, channel forwarding, proxies
 * and resource release. DeviceQuirkRegistry is shared static state, so the constructor test sets
 * it before reading targets.
 */
package app.camera.compat;

import static org.junit.Assert.*;

import accessibility.NodeProvider;
import analytics.AnalyticsEvent;
import android.content.*;
import android.graphics.Bitmap;
import android.view.*;
import android.widget.FrameLayout;
import androidx.camera.camera2.internal.compat.quirk.*;
import androidx.recyclerview.widget.RecyclerView;
import camera.internal.ResourceWrapper;
import camerax.QuirkProvider;
import com.facebook.react.uimanager.c0_2;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.giphy.sdk.analytics.models.enums.ActionType;
import crypto.EngineWrapper;
import devicequirks.DeviceQuirkRegistry;
import drawer.*;
import imagepipeline.Subscriber;
import imaging.BitmapReference;
import inject.ContextModule;
import java.lang.reflect.*;
import java.nio.ByteBuffer;
import java.security.*;
import java.util.*;
import java.util.concurrent.TimeUnit;
import json.TypeException;
import kotlin.coroutines.*;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import pager.PagerView;
import recycler.*;
import references.SharedReference;
import screens.ScreenView;
import shared.StateHolder;
import tasks.TaskQueue;
import transition.TransitionProgressEvent;

@RunWith(RobolectricTestRunner.class)
public class ContentInfoBuilderTest {
  private final Context c = RuntimeEnvironment.getApplication();
  EnumSet<TimeUnit> units;

  /**
   * Wraps an arbitrary target with a type code; most tests pass 0 and let the target's class
   * decide the behaviour.
   */
  private static ContentInfoBuilder b(Object target, int type) {
    return new ContentInfoBuilder(target, type);
  }

  @Test
  public void typeConstructorPicksTarget() {
    ExtraCroppingQuirk cropping = new ExtraCroppingQuirk();
    ExtraSupportedSurfaceCombinationsQuirk combinations = new ExtraSupportedSurfaceCombinationsQuirk();
    DeviceQuirkRegistry.quirks = new QuirkProvider(List.of(cropping, combinations));
    // Type 1 takes the cropping quirk and type 5 the surface-combinations quirk from the registry
    // set just above.
    assertSame(cropping, new ContentInfoBuilder(1).target);
    assertSame(combinations, new ContentInfoBuilder(5).target);
    ContentInfoBuilder nodes = new ContentInfoBuilder(13);
    // Type 13 builds a NodeProvider whose host is the builder itself, so the two refer to each
    // other.
    assertSame(nodes, ((NodeProvider) nodes.target).host);
    // Type 24 starts with an empty LinkedList, which obtainEvent later uses as a pool.
    assertEquals(new LinkedList<>(), new ContentInfoBuilder(24).target);
  }

  @Test
  public void forwardsContentInfo() {
    ContentInfo info = new ContentInfo.Builder(ClipData.newPlainText("l", "t"), ContentInfo.SOURCE_DRAG_AND_DROP).setFlags(1).build();
    ContentInfoBuilder b = new ContentInfoBuilder(info);
    // toString wraps the platform object's own string, and the getters below return the same clip,
    // source and flags.
    assertEquals("ContentInfoCompat{" + info + "}", b.toString());
    assertTrue(b.getContentInfo() == info && b.getClip2() == info.getClip());
    assertEquals(List.of(ContentInfo.SOURCE_DRAG_AND_DROP, 1), List.of(b.getSource2(), b.getFlags2()));
  }

  @Test
  public void measuresDecoratedChildrenAndParent() {
    View v = new View(c);
    LayoutParams lp = new LayoutParams(10, 10);
    lp.decorInsets.set(8, 0, 6, 0);
    lp.leftMargin = 4;
    lp.rightMargin = 2;
    v.setLayoutParams(lp);
    v.layout(50, 0, 100, 10);
    ContentInfoBuilder b = b(null, 0);
    // Decorated edges add the decor insets and margins: left 50 - 8 - 4 = 38, right 100 + 6 + 2 =
    // 108.
    assertEquals(List.of(38, 108), List.of(b.getDecoratedLeft(v), b.getDecoratedRight(v)));
    FrameLayout host = new FrameLayout(c);
    host.setPadding(10, 0, 16, 0);
    host.addView(new View(c));
    host.layout(0, 0, 400, 10);
    b = b(new LayoutManager(host), 0);
    // Parent start is the left padding, 10; parent end is the width minus the right padding, 400 -
    // 16 = 384.
    assertEquals(List.of(10, 384), List.of(b.getParentStart(), b.getParentEnd()));
    assertSame(host.getChildAt(0), b.getChildAt(0));
  }

  @Test
  public void emitsClampedPageScroll() {
    EventDispatcher dispatcher = new EventDispatcher();
    ScreenView screen = new ScreenView(c, dispatcher);
    screen.setId(7);
    String keys = "";
    // Progress is clamped to 0..1, so -1 becomes 0.0, 1.4 becomes 1.0 and 0.5 is kept, while the
    // coalescing key goes up by one with each event.
    for (float p : new float[] {-1f, 1.4f, 0.5f}) {
      b(screen, 0).emitPageScroll(p, true, false);
      TransitionProgressEvent e = (TransitionProgressEvent) dispatcher.dispatched.get(dispatcher.dispatched.size() - 1);
      keys += e.coalescingKey + ":" + e.progress + ":" + e.getViewTag() + " ";
    }
    assertEquals("1:0.0:7 2:1.0:7 3:0.5:7 ", keys);
    // The event data carries the clamped progress together with the closing and goingForward flags
    // exactly as passed.
    assertEquals(Map.of("progress", 0.5, "closing", true, "goingForward", false), dispatcher.dispatched.get(2).getEventData());
    // With a null dispatcher, emitPageScroll has to return without throwing for the test to pass.
    b(new ScreenView(c, null), 0).emitPageScroll(1f, false, true);
  }

  @Test
  public void animatesAppearingAndPersistingItems() {
    RecyclerView list = new RecyclerView();
    list.l0 = new ItemAnimator();
    ContentInfoBuilder b = b(list, 0);
    ViewHolder added = new ViewHolder(new View(c));
    ViewHolder moved = new ViewHolder(new View(c));
    // A null pre-layout position counts as an addition: the view is hidden with alpha 0 and the
    // holder is marked not recyclable while it waits.
    b.animateChange(added, null, new ViewPosition(0, 0));
    // Different pre- and post-layout positions queue a move.
    b.animateChange(moved, new ViewPosition(0, 0), new ViewPosition(5, 0));
    assertTrue(list.l0.pendingAdditions.contains(added) && added.itemView.getAlpha() == 0 && !added.recyclable);
    assertTrue(list.l0.pendingMoves.contains(moved));
    added.removed = true;
    // A removed holder with no post-layout position is queued for removal.
    b.animatePersistence(added, new ViewPosition(1, 1), null);
    ViewHolder kept = new ViewHolder(new View(c));
    b.animatePersistence(kept, new ViewPosition(0, 0), new ViewPosition(20, 0));
    assertTrue(list.l0.pendingRemovals.contains(added) && list.animatingViews.contains(kept));
    // A persisting holder that changes position is laid out at its new left, 20, and queued as a
    // move; each of the four animation calls posts the animation runner once.
    assertTrue(list.l0.pendingMoves.contains(kept) && kept.itemView.getLeft() == 20);
    assertEquals(4, list.animationRunnerPosts);
  }

  @Test
  public void createsFromFirstWorkingProvider() throws Exception {
    // The first provider whose engine returns without throwing is used, so this call yields a
    // provider.
    assertNotNull(b((EngineWrapper) (a, p) -> p.getName(), 0).createProvider("x"));
    EngineWrapper failing = (a, p) -> { throw new NoSuchAlgorithmException(a); };
    // When every provider throws, a GeneralSecurityException is raised, and its cause carries the
    // algorithm name passed in.
    GeneralSecurityException e = assertThrows(GeneralSecurityException.class, () -> b(failing, 0).createProvider("x"));
    assertEquals("x", e.getCause().getMessage());
  }

  @Test
  public void keepsSubscribersAndPoolsEvents() {
    StateHolder holder = new StateHolder(new LinkedHashSet<>());
    Subscriber s = new Subscriber() {};
    // true adds the subscriber to the held set and false removes it, leaving an empty set.
    b(holder, 0).updateSubscription(s, true);
    assertEquals(Set.of(s), holder.value);
    b(holder, 0).updateSubscription(s, false);
    assertEquals(Set.of(), holder.value);
    ContentInfoBuilder pool = new ContentInfoBuilder(24);
    AnalyticsEvent pooled = new AnalyticsEvent();
    ((LinkedList<Object>) pool.target).add(pooled);
    // The pooled event is taken from the list and reused, with media id, position and a positive
    // timestamp filled in.
    AnalyticsEvent e = pool.obtainEvent("u", "l", null, null, null, "m", null, ActionType.SEEN, null, 3);
    assertTrue(e == pooled && e.mediaId.equals("m") && e.position == 3 && e.timestamp > 0);
    // The pool is empty now, so a second call builds a fresh event.
    assertNotSame(pooled, pool.obtainEvent("u", "l", null, null, null, "m", null, ActionType.SEEN, null, 3));
  }

  @Test
  public void performsPageBackAndDrawerClose() {
    PagerView shown = new PagerView(c);
    shown.setCurrentItem(3, false);
    PagerView pager = new PagerView(c);
    // Type 19 sets the held pager to the item before the shown pager's current one, 3 - 1 = 2, and
    // reports success.
    assertTrue(b(new StateHolder(pager), 19).perform(shown));
    assertEquals(2, pager.getCurrentItem());
    DrawerView drawer = new DrawerView(c);
    View d = new View(c);
    DrawerLayoutParams params = new DrawerLayoutParams(1, 1, Gravity.LEFT);
    params.isPeeking = true;
    d.setLayoutParams(params);
    d.layout(0, 0, 5, 5);
    // A peeking drawer child is closed: peeking is cleared and the five-pixel-wide view is moved
    // left until its right edge is 0.
    assertTrue(b(drawer, 0).perform(d) && !params.isPeeking);
    assertEquals(0, d.getRight());
    drawer.lockMode = 2;
    // Lock mode 2 makes the close fail, and so does a view without drawer layout params.
    assertFalse(b(drawer, 0).perform(d) || b(drawer, 0).perform(new View(c)));
  }

  @Test
  public void providesPackageNameAndEmptyEnumSet() throws Exception {
    // A ContextModule target supplies the application's package name.
    assertEquals(c.getPackageName(), b(new ContextModule(c), 0).get());
    Type type = getClass().getDeclaredField("units").getGenericType();
    // The generic type EnumSet<TimeUnit> yields an empty TimeUnit set, while a type that is not an
    // EnumSet, String, throws TypeException.
    assertEquals(EnumSet.noneOf(TimeUnit.class), b(type, 0).createEmptyEnumSet());
    assertThrows(TypeException.class, () -> b(String.class, 0).createEmptyEnumSet());
  }

  @Test
  public void forwardsChannelMessages() {
    ContentInfoBuilder b = b(new embedding.MessageChannel(), 0);
    List<Object> got = new ArrayList<>();
    // The first two calls attach handlers to channels "a" and "b"; a buffer sent to "a" reaches
    // its handler, and one sent to "b" comes back through the reply callback, so got holds buf
    // twice.
    b.sendMessage("a", (m, r) -> got.add(m));
    b.sendMessageWithCallback("b", (m, r) -> r.reply(m), new TaskQueue());
    ByteBuffer buf = ByteBuffer.allocate(1);
    b.sendBuffer("a", buf);
    b.sendBufferWithCallback("b", buf, got::add);
    assertEquals(List.of(buf, buf), got);
    assertNotNull(b.createCall(null));
  }

  @Test
  public void typesWebViewFactoryHandlers() {
    // The proxy answers getSupportedFeatures with {"F"} and returns another handler for every
    // other method, which the builder wraps into typed objects.
    InvocationHandler h = (p, m, a) -> m.getName().equals("getSupportedFeatures") ? new String[] {"F"} : (InvocationHandler) (p2, m2, a2) -> null;
    ContentInfoBuilder b = b(Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {WebViewProviderFactoryBoundaryInterface.class}, h), 0);
    assertNotNull(b.getStatics());
    assertNotNull(b.getWebkitToCompatConverter());
    assertNotNull(b.createWebView2(null));
    assertArrayEquals(new String[] {"F"}, b.getSupportedFeatures2());
  }

  @Test
  public void reportsLeaksEmitsAndCloses() {
    b(null, 0).reportLeak(new SharedReference("v"), null);
    // The leak report is logged under the "Fresco" tag and names the referenced value's class.
    assertTrue(ShadowLog.getLogsForTag("Fresco").get(0).msg.contains("(type = java.lang.String)"));
    c0_2 flow = new c0_2(c, 0);
    flow.values.add("x");
    List<Object> got = new ArrayList<>();
    // Values queued on the flow are passed to the collector given to emit; the continuation
    // ignores resumption.
    b(flow, 0).emit(got::add, new Continuation<Object>() {
      public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
      public void resumeWith(Object result) {}
    });
    assertEquals(List.of("x"), got);
    Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    b(new ResourceWrapper(0, new BitmapReference(bitmap)), 0).close2(null);
    // close2 releases the wrapped bitmap reference, and that recycles the bitmap.
    assertTrue(bitmap.isRecycled());
  }
}
