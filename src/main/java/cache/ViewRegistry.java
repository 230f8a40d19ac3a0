/*
 * Keeps per-instance collections for listeners, callbacks, tags and views, all created empty by
 * the constructor. The listener, callback and tag collections are concurrent types, while the
 * views SparseArray does no locking of its own. One static WeakHashMap is shared by every
 * instance.
 */
package cache;

import android.util.SparseArray;

import com.facebook.react.bridge.ReactContext;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

public final class ViewRegistry {

  /**
   * Static, so every registry sees the same map; as a WeakHashMap it drops an entry once its key
   * is no longer strongly reachable.
   */
  public static final WeakHashMap contexts = new WeakHashMap();
  public final CopyOnWriteArraySet listeners;
  public final CopyOnWriteArraySet callbacks;
  public final ConcurrentHashMap tags;
  /**
   * Keyed by int, unlike the other collections, and needs outside confinement if used from several
   * threads.
   */
  public final SparseArray views;

  public ViewRegistry(ReactContext context) {
    // The context reference and the counter are created but not kept.
    new WeakReference(context);
    this.listeners = new CopyOnWriteArraySet();
    new AtomicInteger(0);
    this.callbacks = new CopyOnWriteArraySet();
    this.tags = new ConcurrentHashMap();
    this.views = new SparseArray();
  }
}
