/*
 * Gathers adapters for camera profiles, digests, subtitle parsing, gesture arbitration, tasks and
 * small conversions, each reached through the interface or static helper it implements. Instance
 * methods forward to CamcorderProfile and MessageDigest, and map a format's sampleMimeType to a
 * parser, a support flag and a cue replacement value. Those three when expressions must list the
 * same MIME types, or create and getCueReplacementBehavior throw for a type that supportsFormat
 * accepts. The companion runs work on an Executor and routes submission failures to setError
 * instead of throwing them. It also parses Content-Range headers and maps scroll events and view
 * hit tests.
 */
package app.subtitle.util

import android.media.CamcorderProfile
import android.view.View
import capture.Resultable
import capture.SubtitleFactory
import completion.TaskCompletionSource
import core.FailureResult
import crypto.EngineWrapper
import decoders.SubtitleDecoder
import dvb.DvbParser
import gesture.GestureHandler
import http.ContentRange
import media.Format
import objects.Cancelable
import runnables.RunnableTask
import scroll.ScrollEventType
import ssa.SsaParser
import subrip.SubripParser
import support.Helper
import tasks.Task
import tasks.TaskContinuation
import tasks.TaskRunnable
import text.SubtitleParser
import text.SubtitleParserFactory
import ttml.TtmlParser
import tx3g.Tx3gParser
import webvtt.VttParser
import java.security.Provider
import java.util.concurrent.Callable
import java.util.concurrent.Executor

class MediaHelpers(@JvmField val mode: Int) :
    EngineWrapper,
    Cancelable,
    Resultable,
    SubtitleFactory,
    SubtitleParserFactory,
    Helper {
    /**
     * Delegates straight to CamcorderProfile; hasProfile below answers whether a profile exists
     * for the pair.
     */
    override fun getProfile(
        cameraId: Int,
        quality: Int,
    ): CamcorderProfile? = CamcorderProfile.get(cameraId, quality)

    override fun hasProfile(
        cameraId: Int,
        quality: Int,
    ): Boolean = CamcorderProfile.hasProfile(cameraId, quality)

    /**
     * Returns a MessageDigest: the default provider search when provider is null, the given
     * provider otherwise. An unknown algorithm throws NoSuchAlgorithmException.
     */
    override fun getInstance(
        algorithm: String,
        provider: Provider?,
    ): Any =
        if (provider == null) {
            java.security.MessageDigest
                .getInstance(algorithm)
        } else {
            java.security.MessageDigest
                .getInstance(algorithm, provider)
        }

    /**
     * Picks a parser by sampleMimeType; the DVB, vobsub, tx3g and SSA branches receive the
     * format's initializationData. Any MIME type outside this list throws
     * IllegalArgumentException.
     */
    override fun create(format: Format): SubtitleParser =
        when (format.sampleMimeType) {
            "application/dvbsubs" -> DvbParser(format.initializationData)
            "application/pgs" -> SubtitleDecoder(1)
            "application/x-mp4-vtt" -> TaskCompletionSource(27)
            "application/vobsub" -> SubtitleDecoder(format.initializationData)
            "application/x-subrip" -> SubripParser()
            "application/x-quicktime-tx3g" -> Tx3gParser(format.initializationData)
            "application/ttml+xml" -> TtmlParser()
            "text/vtt" -> VttParser()
            "text/x-ssa" -> SsaParser(format.initializationData)
            else ->
                throw IllegalArgumentException(
                    "Unsupported MIME type: ${format.sampleMimeType}",
                )
        }

    /**
     * Accepts exactly the nine MIME types that create handles, so a true here means create will
     * not throw.
     */
    override fun supportsFormat(format: Format): Boolean =
        when (format.sampleMimeType) {
            "text/x-ssa", "text/vtt", "application/x-mp4-vtt", "application/x-subrip", "application/x-quicktime-tx3g",
            "application/pgs", "application/vobsub", "application/dvbsubs", "application/ttml+xml",
            -> true
            else -> false
        }

    /**
     * Returns 1 for vtt, ssa, subrip and ttml and 2 for vobsub, dvbsubs, pgs, mp4-vtt and tx3g.
     * Unknown types throw, as in create.
     */
    override fun getCueReplacementBehavior(format: Format): Int =
        when (format.sampleMimeType) {
            "text/vtt", "text/x-ssa" -> 1
            "application/vobsub", "application/dvbsubs", "application/pgs",
            "application/x-mp4-vtt", "application/x-quicktime-tx3g",
            -> 2
            "application/x-subrip", "application/ttml+xml" -> 1
            else ->
                throw IllegalArgumentException(
                    "Unsupported MIME type: ${format.sampleMimeType}",
                )
        }

    /**
     * New, empty, sorted concurrent map per call; with no comparator, keys must be mutually
     * Comparable.
     */
    override fun createMap(): Any = java.util.concurrent.ConcurrentSkipListMap<Any, Any>()

    companion object {
        // Static slot for a shared MediaHelpers; no code in this class assigns it.
        @JvmField
        var instance: MediaHelpers? = null

        // Schedules the continuation on the executor. If execute throws (for example
        // RejectedExecutionException), the exception is wrapped in FailureResult and passed to
        // completionSource.setError, not thrown to the caller.
        @JvmStatic
        fun completeOnExecutor(
            completionSource: TaskCompletionSource,
            continuation: TaskContinuation,
            task: Task,
            executor: Executor,
        ) {
            try {
                executor.execute(TaskRunnable(continuation, task, completionSource, 0))
            } catch (exception: Exception) {
                completionSource.setError(FailureResult(exception))
            }
        }

        // A null start yields -1; otherwise plain subtraction, e.g. start 1000 and end 1250 give
        // 250.
        @JvmStatic
        fun elapsedMillis(
            startTimeMs: Long?,
            endTimeMs: Long,
        ): Long = if (startTimeMs != null) endTimeMs - startTimeMs else -1L

        // True for states 1, 3 and 5 only; every other value, including 4, gives false.
        @JvmStatic
        fun isSettledState(state: Int): Boolean =
            state == 3 ||
                state == 1 ||
                state == 5

        // Returns false when the handlers share no pointers, are the same object, or either agrees
        // to run alongside the other.
        @JvmStatic
        fun canRecognizeSimultaneously(h1: GestureHandler, h2: GestureHandler): Boolean {
            if (!h1.hasCommonPointers(h2) ||
                h1 === h2 ||
                h1.shouldRecognizeSimultaneously(h2) ||
                h2.shouldRecognizeSimultaneously(h1)
            ) {
                return false
            }
            // State 4 is the active state.
            if (h1 !== h2 && (h1.isAwaiting || h1.state == 4)) {
                // If h1 is awaiting or in state 4, h2 should cancel it; in any other state the
                // answer is true.
                return h1.shouldBeCancelledBy(h2)
            }
            return true
        }

        // True when h1's controller lists h2's tag among h1's waitForRelations, or when h2 asks to
        // wait for h1 to fail. A missing controller or entry counts as not listed, and a handler
        // never waits on itself.
        @JvmStatic
        fun shouldRequireFailure(h1: GestureHandler, h2: GestureHandler): Boolean = h1 !== h2 &&
            ((h1.interactionController?.waitForRelations?.get(h1.tag) as IntArray?)?.any { it == h2.tag } == true ||
                h2.shouldRequireToWaitForFailure(h1))

        // Int.MAX_VALUE becomes the empty string; every other value, negatives included, prints as
        // decimal.
        @JvmStatic
        fun intToStringOrEmpty(i: Int): String = if (i != Int.MAX_VALUE) i.toString() else ""

        // Returns the task at once. If execute throws, the exception reaches setError on the
        // task's source instead of being thrown.
        @JvmStatic
        fun callAsync(
            executor: Executor,
            callable: Callable<*>,
        ): Task {
            val taskCompletionSource = TaskCompletionSource(2)
            try {
                executor.execute(RunnableTask(11, callable, taskCompletionSource))
            } catch (e: Exception) {
                taskCompletionSource.setError(FailureResult(e))
            }
            return taskCompletionSource.task as Task
        }

        // Builds a task that is already failed: under the task lock it marks the task complete,
        // stores the error, wakes threads waiting on the lock and runs continuations.
        @JvmStatic
        fun forError(error: Exception): Task {
            val task = Task()
            // notifyAll requires holding the lock's monitor, which this synchronized block
            // provides.
            synchronized(task.lock) {
                if (!task.complete) {
                    task.complete = true
                    task.error = error
                    (task.lock as Object).notifyAll()
                    task.runContinuations()
                    return task
                }
            }
            // Reached only if the task reported itself complete before the error was set.
            val cause = IllegalStateException("Cannot set the error on a completed task.")
            throw cause
        }

        // Null and Boolean values reuse the shared constant tasks; any other value gets a fresh
        // task holding it.
        @JvmStatic
        fun forResult(value: Any?): Task =
            if (value == null) {
                Task.TASK_NULL
            } else if (value is Boolean) {
                if (value) Task.TASK_TRUE else Task.TASK_FALSE
            } else {
                val task = Task()
                // false from trySetResult means the task was already complete, and that is
                // reported as IllegalStateException.
                if (!task.trySetResult(value)) {
                    val cause = IllegalStateException("Cannot set the result of a completed task.")
                    throw cause
                }
                task
            }

        // Splits the header with ContentRange.splitPattern into unit, start, end and total. The
        // unit must be bytes, end must exceed start (a one-byte range fails), and total must
        // exceed end. An end at the last byte widens to Int.MAX_VALUE: with total 1000, end 999
        // gives (0, MAX_VALUE), while end 499 gives (0, 499). Null returns null.
        @JvmStatic
        fun parseContentRange(contentRangeHeader: String?): ContentRange? {
            if (contentRangeHeader == null) {
                return null
            }
            try {
                val pattern = ContentRange.splitPattern.value
                val results = pattern.split(contentRangeHeader)
                if (results.size != 4) {
                    throw IllegalArgumentException()
                }
                if (results[0] != "bytes") {
                    throw IllegalArgumentException()
                }

                val start = Integer.parseInt(results[1])
                val end = Integer.parseInt(results[2])
                val total = Integer.parseInt(results[3])

                if (end <= start) {
                    throw IllegalArgumentException()
                }
                if (total <= end) {
                    throw IllegalArgumentException()
                }

                return if (end < total - 1) ContentRange(start, end) else ContentRange(
                    start,
                    Integer.MAX_VALUE,
                )
            } catch (e: IllegalArgumentException) {
                // NumberFormatException is an IllegalArgumentException, so bad numbers land here
                // too and are rethrown with the header quoted and the original as cause.
                val cause =
                    IllegalArgumentException(
                        String.format(
                            null,
                            "Invalid Content-Range header value: \"%s\"",
                            contentRangeHeader,
                        ),
                        e,
                    )
                throw cause
            }
        }

        // Maps each scroll event type to its event name; any other value throws FailureResult.
        @JvmStatic
        fun scrollEventName(scrollEventType: ScrollEventType): String {
            return when (scrollEventType) {
                ScrollEventType.SCROLL -> {
                    "topScroll"
                }

                ScrollEventType.BEGIN_DRAG -> {
                    "topScrollBeginDrag"
                }

                ScrollEventType.END_DRAG -> {
                    "topScrollEndDrag"
                }

                ScrollEventType.MOMENTUM_BEGIN -> {
                    "topMomentumScrollBegin"
                }

                ScrollEventType.MOMENTUM_END -> {
                    "topMomentumScrollEnd"
                }

                else -> {
                    throw FailureResult()
                }
            }
        }

        // Hit test in the view's own coordinates with both edges inclusive, so x equal to the
        // width still counts as inside. Translation, scroll and padding are not applied.
        @JvmStatic
        fun isPointInView(
            view: View,
            x: Float,
            y: Float,
        ): Boolean = x.let { 0.0f <= it && it <= view.width } && (0.0f <= y && y <= view.height)
    }
}
