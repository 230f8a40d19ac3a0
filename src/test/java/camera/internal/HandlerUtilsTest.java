/*
 * Tests HandlerUtils. Its lazily created handler runs on a named worker thread where two loading
 * tasks finish, and updatePosition moves a pager within bounds and tells a listener when the
 * position changes.
 */
package camera.internal;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import paging.PagerState;
import paging.PagerView;

@RunWith(RobolectricTestRunner.class)
public class HandlerUtilsTest {

  private Handler worker;

  @Before
  public void drainWorker() throws InterruptedException {
    // getValue creates the handler on first access. Posting a latch task and waiting on it means
    // every task queued before it has already run, because a handler runs its queue in order.
    worker = (Handler) HandlerUtils.mainHandler.getValue();
    CountDownLatch drained = new CountDownLatch(1);
    worker.post(drained::countDown);
    drained.await();
  }

  @Test
  public void loadingRunsBothTasksOnTheWorker() {
    assertEquals("FrescoAnimationWorker", worker.getLooper().getThread().getName());
    // A count of 2 shows that both loading tasks finished on the worker before the latch task.
    assertEquals(2, HandlerUtils.finishedCount.get());
  }

  @Test
  public void updatePositionMovesWithinBoundsAndNotifiesOnChange() {
    List<Integer> heard = new ArrayList<>();
    PagerState state = new PagerState(3, 10, heard::add);
    PagerView pager = new PagerView(6, state);
    HandlerUtils.updatePosition(pager, 5);
    HandlerUtils.updatePosition(pager, 0);
    // After calls with 5 and then 0, the current position is 6 and the listener heard 6 only once,
    // so only one change was reported across the two calls.
    assertEquals(6, state.current);
    assertEquals(List.of(6), heard);
  }
}
