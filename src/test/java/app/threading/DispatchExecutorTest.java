/*
 * Checks where DispatchExecutor's mode makes execute() run the command: modes 0 and 3 run inline,
 * 1 and 4 post to the main looper, 2 runs inline only on the UI thread and otherwise posts, and 5
 * starts a new thread. Each command records its mode in ran.
 */
package app.threading;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchExecutorTest {
    private final List<Integer> ran = new ArrayList<>();

    private void execute(int mode) {
        // Each command adds its own mode, so ran shows which commands have run and in what order.
        new DispatchExecutor(mode).execute(() -> ran.add(mode));
    }

    @Test
    public void directModesRunInline() {
        execute(0);
        execute(3);
        assertEquals(List.of(0, 3), ran);
    }

    @Test
    public void mainThreadModesQueueOnTheMainLooper() {
        execute(1);
        execute(4);
        assertTrue(ran.isEmpty());
        // Under Robolectric the test thread is the main thread, yet posted work still waits until
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1, 4), ran);
    }

    @Test
    public void defaultModeRunsInlineOnlyOnTheUiThread() throws Exception {
        execute(2);
        // Called from a background thread, mode 2 posts instead of running, so ran holds one entry
        // until the main looper idles.
        Thread background = new Thread(() -> execute(2));
        background.start();
        background.join();
        assertEquals(List.of(2), ran);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(2, 2), ran);
    }

    @Test
    public void otherModesStartANewThread() throws Exception {
        // A one-element array lets the lambda hand out the thread it ran on.
        Thread[] runner = new Thread[1];
        CountDownLatch done = new CountDownLatch(1);
        new DispatchExecutor(5).execute(() -> {
            runner[0] = Thread.currentThread();
            done.countDown();
        });
        // Waits at most five seconds so a command that never runs fails the test rather than
        // hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), runner[0]);
    }
}
