/*
 * Holds a cached thread pool created once in the static initializer. It grows threads on demand
 * and reuses idle ones, and every thread comes from NamedThreadFactory kind 0, which runs it at
 * priority 1.
 */
package thread.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

abstract public class ExecutorHolder {

  public static final ExecutorService EXECUTOR;

  static {
    NamedThreadFactory factory = new NamedThreadFactory(0);
    ExecutorService executor = Executors.newCachedThreadPool(factory);
    EXECUTOR = executor;
  }
}
