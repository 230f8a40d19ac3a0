/*
 * Keeps shared static counters, a cache and a lazily created Handler, and posts two HandlerTasks
 * to that Handler when the class is first initialized. updatePosition moves a pager's current
 * index within bounds and reports any change to the listener.
 */
package camera.internal;

import lazy.LazyValue;

import paging.PagerState;
import paging.PagerView;

import provider.registry.ObjectProvider;

import android.os.Handler;

import kotlin.ranges.RangesKt;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class HandlerUtils {

    public static final AtomicInteger createdCount = new AtomicInteger(0);
    public static final AtomicInteger postedCount = new AtomicInteger(0);
    public static final AtomicInteger finishedCount = new AtomicInteger(0);

    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    /**
     * The value is created on the first getValue call, which the static block triggers during
     * class initialization.
     */
    public static final LazyValue mainHandler = new LazyValue(new ObjectProvider(1));

    public static final HandlerTask firstTask = new HandlerTask(0);

    public static final HandlerTask secondTask = new HandlerTask(1);

    // Shifts the current position by the offset and notifies the listener when it changes.
    public static void updatePosition(final PagerView holder, final int offset) {
        final int itemSize = holder.pageSize;
        final float halfItemSize = itemSize * 0.5f;
        final int minimumSize = (int) (halfItemSize < 1.0f ? 1.0f : halfItemSize);
        final PagerState position = holder.state;
        // The step is clamped to [max(1, pageSize/2), pageSize]. For example, with pageSize 10,
        // current 3 and offset 1, half is 5, so 4 becomes 5; 5 differs from 3, so current becomes
        // 5 clamped to [1, count] and the listener gets 5. A pageSize or count below 1 leaves an
        // empty range, which coerceIn rejects with IllegalArgumentException.
        final int nextIndex = RangesKt.coerceIn(position.current + offset, minimumSize, itemSize);
        if (nextIndex != position.current && nextIndex != position.current) {
            position.current = RangesKt.coerceIn(nextIndex, 1, position.count);
            final PositionListener listener = position.getListener();
            // A missing listener only skips notification; the position is still updated.
            if (listener != null) {
                listener.onPositionChanged(position.current);
            }
        }
    }

    static {
        ((Handler) mainHandler.getValue()).post(firstTask);
        ((Handler) mainHandler.getValue()).post(secondTask);
    }

}
