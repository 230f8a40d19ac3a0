/*
 * Submits a callable to the shared ExecutorHolder.EXECUTOR and blocks on its future for the
 * returned value.
 */
package thread.executor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExecutorHolderTest {

  @Test
  public void runsSubmittedWork() throws Exception {
    assertEquals("done", ExecutorHolder.EXECUTOR.submit(() -> "done").get());
  }
}
