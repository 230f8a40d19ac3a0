// Stand-in for Fresco's MonotonicClock: the time in milliseconds.
package com.facebook.common.time;

public interface Clock {
    long now();
}
