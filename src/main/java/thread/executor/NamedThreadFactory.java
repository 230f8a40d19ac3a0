/*
 * Creates threads in one of two fixed styles chosen by kind: 0 gives an unnamed thread at priority
 * 1, the lowest Java priority. Any other kind gives a thread named
 * ExoPlayer:AudioTrackReleaseThread at the default priority.
 */
package thread.executor;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

  public final int kind;

  public NamedThreadFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Thread newThread(Runnable r) {
    switch (this.kind) {
      case 0: {
        Thread thread = new Thread(r);
        thread.setPriority(1);
        return thread;
      }
      default: {
        return new Thread(r, "ExoPlayer:AudioTrackReleaseThread");
      }
    }
  }
}
