/*
 * NamedThreadFactory varies by kind: kind 0 should make threads at Thread.MIN_PRIORITY, and kind 1
 * threads with a fixed name; each check makes one thread without starting it.
 */
package thread.executor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NamedThreadFactoryTest {

  @Test
  public void kindZeroMakesLowestPriorityThreads() {
    assertEquals(Thread.MIN_PRIORITY, new NamedThreadFactory(0).newThread(() -> {}).getPriority());
  }

  @Test
  public void otherKindsNameTheThread() {
    assertEquals("ExoPlayer:AudioTrackReleaseThread",
        new NamedThreadFactory(1).newThread(() -> {}).getName());
  }
}
