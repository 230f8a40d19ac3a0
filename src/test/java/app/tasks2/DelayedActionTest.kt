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

    private val callback = object : e_2() {
        override fun b() { got.add("prefetch") }
        override fun c() { got.add("intermediate") }
        override fun d() { got.add("priority") }
    }

    private fun fetch() = object : M_2() {
        override fun c(response: InputStream, length: Int) {}
        override fun b(error: Throwable) {}
    }

    @Test
    fun backgroundTaskLeavesMainThread() {
        val posted = ArrayList<Runnable>()
        val task = background.BackgroundTask { got.add(Thread.currentThread().name) }
        DelayedAction(0, task, BackgroundDispatcher { posted.add(it) }).a()
        assertTrue(got.isEmpty())
        posted.single().run()
        val worker = Thread({ DelayedAction(0, task, Any()).a() }, "worker")
        worker.start()
        worker.join()
        assertEquals("worker", got.last())
    }

    @Test
    fun cancelledFetchTellsCallbackOnce() {
        val callback = fetch()
        val future = FutureTask<Any> { null }
        DelayedAction(1, future, callback).a()
        assertTrue(future.isCancelled && callback.cancelled)
        val done = FutureTask<Any> { null }.apply { run() }
        val other = fetch()
        DelayedAction(1, done, other).a()
        assertFalse(other.cancelled)
    }

    @Test
    fun lastConsumerCancelsSharedContext() {
        val multiplexer = L_2()
        val context = d_2(null)
        multiplexer.f = context
        val consumer = c_2()
        val pair = Pair<Any, Any>(consumer, context)
        multiplexer.b.add(pair)
        DelayedAction(2, pair, multiplexer).a()
        assertTrue(context.cancelled && consumer.cancelled)
    }

    @Test
    fun multiplexerChangesReachContextCallbacks() {
        val multiplexer = L_2().apply { f = d_2(null).apply { callbacks.add(callback) } }
        DelayedAction(2, Any(), multiplexer).run { b(); c(); d() }
        assertEquals(listOf("prefetch", "intermediate", "priority"), got)
    }

    @Test
    fun throttledConsumerCancelsOrSchedules() {
        val consumer = c_2()
        val owner = S_2().apply { e = d_2(null).apply { intermediateResultExpected = true } }
        DelayedAction(owner, consumer, 3, false).a()
        assertTrue(owner.g.cleared && owner.f && consumer.cancelled)
        DelayedAction(3, consumer, owner).b()
        assertTrue(owner.g.scheduled)
    }

    @Test
    fun queuedPairIsCancelledAndDequeued() {
        val queued = H_2()
        val context = fetch().apply { b.add(queued) }
        DelayedAction(4, queued, W_2().apply { c = context }).a()
        assertTrue(queued.cancelled && context.b.isEmpty())
    }
}
