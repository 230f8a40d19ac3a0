/*
 * Tests the MediaHelpers instance and its static helpers: camcorder profile lookup, message
 * digests, map creation, subtitle parser choice by MIME type, task completion on an executor,
 * completed-task constants, small conversions, Content-Range parsing, scroll event names, view hit
 * testing and gesture handler relations. The rejecting executor throws on every execute, so tests
 * can check that rejection turns into a failed task. Camcorder profiles come from Robolectric's
 * shadow and must be registered before lookup.
 */
package app.subtitle.util;

import static app.subtitle.util.MediaHelpers.*;
import static org.junit.Assert.*;

import android.media.CamcorderProfile;
import android.view.View;
import completion.TaskCompletionSource;
import core.FailureResult;
import decoders.SubtitleDecoder;
import dvb.DvbParser;
import gesture.GestureHandler;
import gesture.InteractionController;
import http.ContentRange;
import java.security.MessageDigest;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import media.Format;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import scroll.ScrollEventType;
import ssa.SsaParser;
import subrip.SubripParser;
import tasks.Task;
import ttml.TtmlParser;
import tx3g.Tx3gParser;
import webvtt.VttParser;

@RunWith(RobolectricTestRunner.class)
public class MediaHelpersTest {
  final MediaHelpers helpers = new MediaHelpers(0);
  /**
   * Throws RejectedExecutionException on every execute so the failure path of task completion can
   * be checked.
   */
  final Executor rejecting = r -> { throw new RejectedExecutionException(); };

  static Format format(String mimeType) {
    Format format = new Format();
    format.sampleMimeType = mimeType;
    return format;
  }

  @Test
  public void camcorderProfilesAndDigests() throws Exception {
    // The shadow profile is registered for camera 0 and quality 1, so that pair finds it while
    // quality 2 does not.
    CamcorderProfile profile = ShadowCamcorderProfile.createProfile(0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    ShadowCamcorderProfile.addProfile(0, 1, profile);
    assertSame(profile, helpers.getProfile(0, 1));
    assertTrue(helpers.hasProfile(0, 1));
    assertFalse(helpers.hasProfile(0, 2));
    assertEquals("SHA-256", ((MessageDigest) helpers.getInstance("SHA-256", null)).getAlgorithm());
    assertTrue(helpers.createMap() instanceof ConcurrentSkipListMap);
  }

  @Test
  public void subtitleParsersByMimeType() {
    // Each row holds a MIME type, the expected parser class and the cue replacement behavior,
    // which is 1 for subrip, TTML, WebVTT and SSA and 2 for the other five.
    Object[][] cases = {{"application/dvbsubs", DvbParser.class, 2}, {"application/pgs", SubtitleDecoder.class, 2},
        {"application/x-mp4-vtt", TaskCompletionSource.class, 2}, {"application/vobsub", SubtitleDecoder.class, 2},
        {"application/x-subrip", SubripParser.class, 1}, {"application/x-quicktime-tx3g", Tx3gParser.class, 2},
        {"application/ttml+xml", TtmlParser.class, 1}, {"text/vtt", VttParser.class, 1}, {"text/x-ssa", SsaParser.class, 1}};
    for (Object[] c : cases) {
      Format format = format((String) c[0]);
      assertEquals(c[1], helpers.create(format).getClass());
      assertTrue(helpers.supportsFormat(format));
      assertEquals(c[2], helpers.getCueReplacementBehavior(format));
    }
    // An unknown type is unsupported and create rejects it, while a null MIME type makes
    // getCueReplacementBehavior throw.
    assertFalse(helpers.supportsFormat(format("text/plain")));
    assertThrows(IllegalArgumentException.class, () -> helpers.create(format("text/plain")));
    assertThrows(IllegalArgumentException.class, () -> helpers.getCueReplacementBehavior(format(null)));
  }

  @Test
  public void tasksCompleteOnTheExecutorOrWithTheRejection() {
    TaskCompletionSource next = new TaskCompletionSource(2);
    // With a direct executor the continuation runs at once and its "next" completes the source; a
    // rejected execute instead leaves a FailureResult error.
    completeOnExecutor(next, task -> "next", new Task(), Runnable::run);
    assertEquals("next", next.task.result);
    TaskCompletionSource rejected = new TaskCompletionSource(2);
    completeOnExecutor(rejected, task -> "next", new Task(), rejecting);
    assertTrue(rejected.task.error instanceof FailureResult);
    // callAsync on a direct executor yields a task holding 5, and on the rejecting one a task
    // holding a FailureResult.
    assertEquals(5, callAsync(Runnable::run, () -> 5).result);
    assertTrue(callAsync(rejecting, () -> 5).error instanceof FailureResult);
  }

  @Test
  public void completedTasks() {
    Exception error = new Exception();
    assertSame(error, forError(error).error);
    // Null and false map to shared constant tasks, while other values get a new task holding the
    // result.
    assertSame(Task.TASK_NULL, forResult(null));
    assertSame(Task.TASK_FALSE, forResult(false));
    assertEquals("x", forResult("x").result);
  }

  @Test
  public void smallConversions() {
    // elapsedMillis subtracts the start from the given time, 1500 - 1000 = 500, and returns -1
    // when the start is null.
    assertEquals(500, elapsedMillis(1000L, 1500));
    assertEquals(-1, elapsedMillis(null, 1500));
    assertTrue(isSettledState(5));
    assertFalse(isSettledState(4));
    // Integer.MAX_VALUE becomes an empty string, while other values, negatives included, become
    // their decimal text.
    assertEquals("", intToStringOrEmpty(Integer.MAX_VALUE));
    assertEquals("-3", intToStringOrEmpty(-3));
  }

  @Test
  public void parseContentRangeReadsBytesHeaders() {
    assertNull(parseContentRange(null));
    // For "bytes 0-499/1000" the end stays 499, while for "bytes 500-999/1000" the parsed range
    // ends at Integer.MAX_VALUE.
    assertEquals(new ContentRange(0, 499), parseContentRange("bytes 0-499/1000"));
    assertEquals(new ContentRange(500, Integer.MAX_VALUE), parseContentRange("bytes 500-999/1000"));
    // The rejected header appears quoted in the exception message.
    assertEquals("Invalid Content-Range header value: \"bytes 5-5/10\"",
        assertThrows(IllegalArgumentException.class, () -> parseContentRange("bytes 5-5/10")).getMessage());
  }

  @Test
  public void scrollEventNames() {
    String[] names = {"topScroll", "topScrollBeginDrag", "topScrollEndDrag", "topMomentumScrollBegin", "topMomentumScrollEnd"};
    // Names are matched by ordinal, so the array must follow the enum's declaration order.
    for (ScrollEventType type : ScrollEventType.values()) assertEquals(names[type.ordinal()], scrollEventName(type));
  }

  @Test
  public void isPointInViewIncludesTheEdges() {
    View view = new View(RuntimeEnvironment.getApplication());
    view.layout(0, 0, 10, 20);
    // Edges count as inside: the corner (10, 20) of the 10 by 20 view is in, while 10.5 past the
    // right edge and -1 above the top are out.
    assertTrue(isPointInView(view, 10, 20));
    assertFalse(isPointInView(view, 10.5f, 0));
    assertFalse(isPointInView(view, 0, -1));
  }

  @Test
  public void gestureRelations() {
    // Both handlers share one controller and pointer 0; b gets tag 2, and the relation maps below
    // refer to a as 0.
    InteractionController controller = new InteractionController();
    GestureHandler a = new GestureHandler(), b = new GestureHandler();
    for (GestureHandler h : new GestureHandler[] {a, b}) {
      h.pointers.add(0);
      h.interactionController = controller;
    }
    b.tag = 2;
    // Two distinct handlers sharing a pointer may recognize together, but a handler is never
    // paired with itself.
    assertTrue(canRecognizeSimultaneously(a, b));
    assertFalse(canRecognizeSimultaneously(a, a));
    // With a in state 4 the pair is refused, unless b disallows interruption.
    a.state = 4;
    assertFalse(canRecognizeSimultaneously(a, b));
    b.disallowInterruption = true;
    assertTrue(canRecognizeSimultaneously(a, b));
    // A simultaneous relation for tag 2 listing 0 turns the answer back to false.
    controller.simultaneousRelations.put(2, new int[] {0});
    assertFalse(canRecognizeSimultaneously(a, b));
    assertFalse(shouldRequireFailure(a, b));
    // shouldRequireFailure becomes true once a blocking relation for tag 2 lists 0.
    controller.blockingRelations.put(2, new int[] {0});
    assertTrue(shouldRequireFailure(a, b));
    // A wait-for relation from 0 to 2 also makes it true, even with no blocking relations left.
    controller.waitForRelations.put(0, new int[] {2});
    controller.blockingRelations.clear();
    assertTrue(shouldRequireFailure(a, b));
  }
}
