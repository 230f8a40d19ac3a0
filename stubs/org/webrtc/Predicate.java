// Stand-in for WebRTC's org.webrtc.Predicate.
package org.webrtc;

public interface Predicate<T> {
  boolean test(T arg);

  /**
   * Lacks WebRTC's or and negate defaults.
   */
  default Predicate<T> and(Predicate<? super T> other) {
    return arg -> test(arg) && other.test(arg);
  }
}
