/*
 * Checks DelayedAction, which pairs a selector with two objects and reacts to cancellation
 * requests and producer-context changes according to that selector. Depending on the selector, it
 * runs or posts a background task, cancels a fetch future, cancels a shared multiplex context,
 * clears or schedules a throttled job, or removes a queued handoff runnable. Tests call these
 * callbacks directly and then assert the flags that each collaborator exposes.
 */
package app.tasks2

import android.util.Pair
import com.facebook.imagepipeline.producers.*
import java.io.InputStream
import java.util.concurrent.FutureTask
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DelayedActionTest {
    private val got = ArrayList<Any?>()

    /**
     * Records each context change by name, so the test can check the forwarding order.
     */
    private val callback = object : BaseProducerContextCallbacks() {
        override fun onIsIntermediateResultExpectedChanged() { got.add("intermediate") }
        override fun onIsPrefetchChanged() { got.add("prefetch") }
        override fun onPriorityChanged() { got.add("priority") }
    }

    private fun fetch() = object : NetworkFetcher.Callback() {
        override fun onResponse(response: InputStream, responseLength: Int) {}
        override fun onFailure(throwable: Throwable) {}
    }

    @Test
    fun backgroundTaskLeavesMainThread() {
        val posted = ArrayList<Runnable>()
        val task = background.BackgroundTask { got.add(Thread.currentThread().name) }
        // A BackgroundDispatcher receives the task instead of running it, so nothing runs until
        // the posted runnable does.
        DelayedAction(0, task, BackgroundDispatcher { posted.add(it) }).onCancellationRequested()
        assertTrue(got.isEmpty())
        posted.single().run()
        // Any other third object runs the task inline, so it records the name of the thread that
        // made the request.
        val worker = Thread({ DelayedAction(0, task, Any()).onCancellationRequested() }, "worker")
        worker.start()
        worker.join()
        assertEquals("worker", got.last())
    }

    @Test
    fun cancelledFetchTellsCallbackOnce() {
        val callback = fetch()
        val future = FutureTask<Any> { null }
        // A future that has not started can be cancelled, and its callback is told.
        DelayedAction(1, future, callback).onCancellationRequested()
        assertTrue(future.isCancelled && callback.cancelled)
        // A future that has already run cannot be cancelled, so its callback is left untouched.
        val done = FutureTask<Any> { null }.apply { run() }
        val other = fetch()
        DelayedAction(1, done, other).onCancellationRequested()
        assertFalse(other.cancelled)
    }

    @Test
    fun lastConsumerCancelsSharedContext() {
        val multiplexer = MultiplexProducer.Multiplexer()
        val context = BaseProducerContext(null)
        multiplexer.mMultiplexProducerContext = context
        val consumer = Consumer()
        val pair = Pair<Any, Any>(consumer, context)
        // This is the only consumer pair, so cancelling it cancels the shared context as well.
        multiplexer.mConsumerContextPairs.add(pair)
        DelayedAction(2, pair, multiplexer).onCancellationRequested()
        assertTrue(context.cancelled && consumer.cancelled)
    }

    @Test
    fun multiplexerChangesReachContextCallbacks() {
        val multiplexer = MultiplexProducer.Multiplexer().apply { mMultiplexProducerContext = BaseProducerContext(null).apply { callbacks.add(callback) } }
        // Each change is forwarded, in call order, to the callbacks on the multiplexer's shared
        // context.
        DelayedAction(2, Any(), multiplexer).run { onIsIntermediateResultExpectedChanged(); onIsPrefetchChanged(); onPriorityChanged() }
        assertEquals(listOf("intermediate", "prefetch", "priority"), got)
    }

    @Test
    fun throttledConsumerCancelsOrSchedules() {
        val consumer = Consumer()
        val owner = ResizeAndRotateProducer.TransformingConsumer().apply { mProducerContext = BaseProducerContext(null).apply { intermediateResultExpected = true } }
        // Cancellation clears the job scheduler, marks the owner cancelled and cancels the
        // consumer.
        DelayedAction(owner, consumer, 3, false).onCancellationRequested()
        assertTrue(owner.mJobScheduler.cleared && owner.mIsCancelled && consumer.cancelled)
        // With intermediate results expected on the owner's context, this change schedules a job.
        DelayedAction(3, consumer, owner).onIsIntermediateResultExpectedChanged()
        assertTrue(owner.mJobScheduler.scheduled)
    }

    @Test
    fun queuedPairIsCancelledAndDequeued() {
        val queued = StatefulProducerRunnable()
        val queue = ThreadHandoffProducerQueueImpl().apply { runnableList.add(queued) }
        // The cancelled runnable is also removed from the queue that still held it.
        DelayedAction(4, queued, ThreadHandoffProducer().apply { threadHandoffProducerQueue = queue }).onCancellationRequested()
        assertTrue(queued.cancelled && queue.runnableList.isEmpty())
    }
}
