package back.navigation;

import android.window.BackEvent;

/**
 * Builds a BackEvent; API 35's BackEvent has no frame time, so frameTimeMillis is not kept.
 */
public abstract class BackEventFactory {

  public static BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge,
      long frameTimeMillis) {
    return new BackEvent(touchX, touchY, progress, swipeEdge);
  }
}
