/*
 * ObjectPairTask takes a case number, a receiver and a second object; each test pairs one case
 * with its receiver type and checks one effect. In the release and close cases the second object
 * is the shared latch, which the task should count down so waiters learn the work is done.
 */
package org.webrtc;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import org.junit.Test;

public class ObjectPairTaskTest {
  /**
   * A count of 1, so one countDown brings it to zero.
   */
  private final CountDownLatch latch = new CountDownLatch(1);
  private final VideoFrame frame = new VideoFrame();

  @Test
  public void textureBufferTellsItsMonitor() {
    TextureBufferImpl buffer = new TextureBufferImpl();
    TextureBufferImpl[] told = {null};
    // The one-slot array lets the lambda record which buffer it received.
    new ObjectPairTask(0, buffer, (TextureBufferImpl.RefCountMonitor) b -> told[0] = b).run();
    assertSame(buffer, told[0]);
  }

  @Test
  public void eglRendererRunsCompletion() {
    boolean[] ran = {false};
    new ObjectPairTask(1, new EglRenderer(), (Runnable) () -> ran[0] = true).run();
    assertTrue(ran[0]);
  }

  @Test
  public void eglRendererReleases() {
    EglRenderer renderer = new EglRenderer();
    new ObjectPairTask(2, renderer, latch).run();
    assertTrue(renderer.released);
    assertEquals(0, latch.getCount());
  }

  @Test
  public void fileRendererQueuesFrame() {
    VideoFileRenderer renderer = new VideoFileRenderer();
    new ObjectPairTask(3, renderer, frame).run();
    assertSame(frame, renderer.pendingFrames.get(0));
  }

  @Test
  public void fileRendererCloses() {
    VideoFileRenderer renderer = new VideoFileRenderer();
    new ObjectPairTask(4, renderer, latch).run();
    assertTrue(renderer.closed);
    assertEquals(0, latch.getCount());
  }

  @Test
  public void otherCasesHandFrameToSource() {
    VideoSource source = new VideoSource();
    // 7 stands for any case not tested above.
    new ObjectPairTask(7, source, frame).run();
    assertSame(frame, source.frames.get(0));
  }
}
