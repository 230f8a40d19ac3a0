package back.navigation;

import android.window.BackEvent;

/**
 * Builds a BackEvent through the constructor form that also takes a frame time.
 */
public abstract class BackEventFactory {

  public static BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge,
      long frameTimeMillis) {
    return new BackEvent(touchX, touchY, progress, swipeEdge, frameTimeMillis);
  }
}
