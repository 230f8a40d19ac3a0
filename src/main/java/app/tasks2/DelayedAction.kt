package app.tasks2

import android.os.Looper
import android.util.Pair

import background.BackgroundTask

import com.facebook.imagepipeline.producers.H_2
import com.facebook.imagepipeline.producers.L_2
import com.facebook.imagepipeline.producers.M_2
import com.facebook.imagepipeline.producers.S_2
import com.facebook.imagepipeline.producers.W_2
import com.facebook.imagepipeline.producers.c_2
import com.facebook.imagepipeline.producers.d_2
import com.facebook.imagepipeline.producers.e_2

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.concurrent.Future

/**
 * Producer context callbacks whose behaviour is selected by [type].
 */
class DelayedAction(
    val type: Int,
    val subject: Any,
    val owner: Any,
) : e_2() {

    constructor(owner: Any, subject: Any, type: Int, flag: Boolean) : this(type, subject, owner)

    override fun a() {
        when (type) {
            0 -> {
                val task = subject as BackgroundTask
                // Off the main thread the task runs inline; on the main thread it is handed to the
                // executor as a SwitchRunnable of type 0, so the work stays off the main thread.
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
                // cancel(false) does not interrupt a running task; the owner is notified only when
                // the cancel succeeded.
                if (future.cancel(false)) {
                    (owner as M_2).a()
                }
            }

            2 -> {
                val multiplexer = owner as L_2
                var remove: Boolean
                var intermediateCallbacks: ArrayList<*>?
                var contextToCancel: d_2?
                var priorityCallbacks: ArrayList<*>?
                var prefetchCallbacks: ArrayList<*>?
                synchronized(multiplexer) {
                    // All state is captured inside the lock and the callbacks are fired after it
                    // is released, so no callback runs while the multiplexer is held.
                    remove = multiplexer.b.remove(subject as Pair<*, *>)
                    intermediateCallbacks = null
                    if (remove) {
                        // If consumers remain, the updated callback lists are recomputed; if the
                        // last one was removed, the shared context is cancelled instead.
                        if (!multiplexer.b.isEmpty()) {
                            intermediateCallbacks = multiplexer.k()
                            priorityCallbacks = multiplexer.l()
                            prefetchCallbacks = multiplexer.j()
                            contextToCancel = null
                        } else {
                            contextToCancel = multiplexer.f
                            priorityCallbacks = null
                            prefetchCallbacks = null
                        }
                    } else {
                        contextToCancel = null
                        priorityCallbacks = null
                        prefetchCallbacks = null
                    }
                }
                d_2.c(intermediateCallbacks)
                d_2.d(priorityCallbacks)
                d_2.b(prefetchCallbacks)
                // The shared context is cancelled only when the set of consumers has just become
                // empty.
                if (contextToCancel != null) {
                    multiplexer.h.javaClass
                    contextToCancel.e()
                }
                // The removed consumer is notified of cancellation only if it was actually
                // present.
                if (remove) {
                    ((subject as Pair<*, *>).first as c_2).c()
                }
            }

            3 -> {
                val s = owner as S_2
                s.g.a()
                s.f = true
                (subject as c_2).c()
            }

            else -> {
                (subject as H_2).a()

                // The pair is removed from the queue under the producer context's lock, after it
                // has already been notified.
                val producerContext = (owner as W_2).c as M_2

                val consumerContextPair = subject as H_2

                synchronized(producerContext) {
                    (producerContext.b as ArrayDeque<Any?>).remove(consumerContextPair)
                }
            }
        }
    }

    override fun b() {
        when (type) {
            2 -> {
                d_2
                    .b((owner as L_2)
                        .j())
            }
            3 -> {
                val s = owner as S_2
                if ((s.e as d_2).f()) {
                    s.g.d()
                }
            }
        }
    }

    override fun c() {
        when (type) {
            2 -> {
                d_2
                    .c((owner as L_2)
                        .k())
            }
        }
    }

    override fun d() {
        when (type) {
            2 -> {
                d_2.d(
                    (owner as L_2).l()
                )
            }
        }
    }
}
