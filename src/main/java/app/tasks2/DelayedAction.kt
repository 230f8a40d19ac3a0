/*
 * Routes Fresco producer-context callbacks to one of several owners according to `type`. Type 0
 * runs a background task, 1 cancels a network fetch future, 2 updates a multiplexer, 3 cancels a
 * transforming consumer, and any other value cancels a thread-handoff runnable. Every call casts
 * `subject` and `owner` to the classes its case expects, so the objects passed to the constructor
 * must match `type`. Cancellation handles every `type`. The other three callbacks act only for
 * types 2 or 3 and do nothing otherwise.
 */
package app.tasks2

import android.os.Looper
import android.util.Pair

import background.BackgroundTask

import com.facebook.imagepipeline.producers.BaseProducerContext
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.MultiplexProducer.Multiplexer
import com.facebook.imagepipeline.producers.NetworkFetcher
import com.facebook.imagepipeline.producers.ResizeAndRotateProducer.TransformingConsumer
import com.facebook.imagepipeline.producers.StatefulProducerRunnable
import com.facebook.imagepipeline.producers.ThreadHandoffProducer
import com.facebook.imagepipeline.producers.ThreadHandoffProducerQueueImpl

import java.util.ArrayList
import java.util.concurrent.Future

/**
 * Producer context callbacks whose behaviour is selected by [type].
 */
class DelayedAction(
    val type: Int,
    val subject: Any,
    val owner: Any,
) : BaseProducerContextCallbacks() {

    /**
     * Takes `owner` first and `type` third, then forwards to the primary constructor; `flag` is
     * not stored.
     */
    constructor(owner: Any, subject: Any, type: Int, flag: Boolean) : this(type, subject, owner)

    override fun onCancellationRequested() {
        when (type) {
            0 -> {
                val task = subject as BackgroundTask
                // A thread without a looper gets null from `myLooper()`, so it also runs the task
                // inline. On the main thread the task is posted to the dispatcher's executor
                // inside a type 0 `SwitchRunnable`, which calls `perform()`.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    task.perform()
                } else {
                    (owner as BackgroundDispatcher).executor.execute(
                        SwitchRunnable(task, 0)
                    )
                }
            }

            1 -> {
                val future = subject as Future<*>
                // `cancel(false)` does not interrupt a fetch already running. It returns false
                // when the future is already done or cancelled, so the callback hears of
                // cancellation at most once from here.
                if (future.cancel(false)) {
                    (owner as NetworkFetcher.Callback).onCancellation()
                }
            }

            2 -> {
                val multiplexer = owner as Multiplexer
                // These locals are filled under the multiplexer's lock and used after it is
                // released, so listeners and `cancel()` run outside that monitor.
                var remove: Boolean
                var intermediateCallbacks: ArrayList<*>?
                var contextToCancel: BaseProducerContext?
                var priorityCallbacks: ArrayList<*>?
                var prefetchCallbacks: ArrayList<*>?
                synchronized(multiplexer) {
                    // `remove` is false when this pair was already removed, for example on a
                    // repeated cancellation; nothing is then recomputed, cancelled or notified.
                    remove = multiplexer.mConsumerContextPairs.remove(subject as Pair<*, *>)
                    intermediateCallbacks = null
                    if (remove) {
                        // While other consumers remain, the shared prefetch, priority and
                        // intermediate flags are recomputed from them. When the last consumer
                        // leaves, the shared context itself is cancelled instead.
                        if (!multiplexer.mConsumerContextPairs.isEmpty()) {
                            prefetchCallbacks = multiplexer.updateIsPrefetch()
                            priorityCallbacks = multiplexer.updatePriority()
                            intermediateCallbacks = multiplexer.updateIsIntermediateResultExpected()
                            contextToCancel = null
                        } else {
                            contextToCancel = multiplexer.mMultiplexProducerContext
                            priorityCallbacks = null
                            prefetchCallbacks = null
                        }
                    } else {
                        contextToCancel = null
                        priorityCallbacks = null
                        prefetchCallbacks = null
                    }
                }
                // Each list is null on the branches that recomputed nothing.
                BaseProducerContext.callOnIsPrefetchChanged(prefetchCallbacks)
                BaseProducerContext.callOnPriorityChanged(priorityCallbacks)
                BaseProducerContext.callOnIsIntermediateResultExpectedChanged(intermediateCallbacks)
                if (contextToCancel != null) {
                    contextToCancel.cancel()
                }
                // The consumer of the removed pair is notified last, and only when this call did
                // the removal.
                if (remove) {
                    ((subject as Pair<*, *>).first as Consumer).onCancellation()
                }
            }

            3 -> {
                val s = owner as TransformingConsumer
                // The pending job is cleared and the consumer flagged as cancelled before the
                // downstream consumer is told.
                s.mJobScheduler.clearJob()
                s.mIsCancelled = true
                (subject as Consumer).onCancellation()
            }

            else -> {
                (subject as StatefulProducerRunnable).cancel()

                // The runnable is removed from the queue under its lock, after it
                // has already been notified.
                val handoffQueue = (owner as ThreadHandoffProducer).threadHandoffProducerQueue as ThreadHandoffProducerQueueImpl

                val statefulRunnable = subject as StatefulProducerRunnable

                // The queue object itself is the monitor guarding `runnableList`.
                synchronized(handoffQueue) {
                    handoffQueue.runnableList.remove(statefulRunnable)
                }
            }
        }
    }

    /**
     * Type 2 recomputes the multiplexer's combined flag and forwards any change. Type 3 schedules
     * the transform job once its context expects intermediate results.
     */
    override fun onIsIntermediateResultExpectedChanged() {
        when (type) {
            2 -> {
                BaseProducerContext
                    .callOnIsIntermediateResultExpectedChanged((owner as Multiplexer)
                        .updateIsIntermediateResultExpected())
            }
            3 -> {
                val s = owner as TransformingConsumer
                if ((s.mProducerContext as BaseProducerContext).isIntermediateResultExpected()) {
                    s.mJobScheduler.scheduleJob()
                }
            }
        }
    }

    /**
     * Only type 2 reacts: the multiplexer recomputes prefetch from its consumers and forwards the
     * change.
     */
    override fun onIsPrefetchChanged() {
        when (type) {
            2 -> {
                BaseProducerContext
                    .callOnIsPrefetchChanged((owner as Multiplexer)
                        .updateIsPrefetch())
            }
        }
    }

    /**
     * Only type 2 reacts, recomputing the combined priority the same way.
     */
    override fun onPriorityChanged() {
        when (type) {
            2 -> {
                BaseProducerContext.callOnPriorityChanged(
                    (owner as Multiplexer).updatePriority()
                )
            }
        }
    }
}
