/*
 * Runs one of many unrelated deferred jobs, chosen by kind, on a target that each branch casts to
 * the type it expects, so a mismatched pair fails with ClassCastException at that cast. Several
 * jobs keep themselves going by re-posting or re-submitting: the auto-scroll branch posts this
 * same instance each frame, the task-scheduler branch hands itself to the executor when a task
 * throws, and the postprocessing branch submits a fresh kind-13 runnable. Kinds 6, 25 and 28
 * delegate to drainQueue, flushPendingCallbacks and checkIdleTimeout, which read the same target.
 * Any kind outside 0 to 28 takes the final else branch.
 */
package app.async

import scrollbar.AnimationState

import autoscroll.AutoScroller

import scrolling.ScrollRunner

import app.threading.DelayedCallback
import app.threading.SerialExecutor

import media.loader.HandlerHolder

import holders.ReleasableHolder

import drag.DragHelper

import sheet.SettleRunnable

import drawer.DrawerLayoutController
import drawer.DrawerLayoutParams

import executors.TaskWorker

import logging.Logger

import imaging.BitmapReference

import results.ResultTask

import diagnostics.WarningLog

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.facebook.imagepipeline.producers.PostprocessorProducer.PostprocessorConsumer
import com.facebook.react.bridge.ReactApplicationContext
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.ocetnik.timer.BackgroundTimerModule
import com.oney.WebRTCModule.j0_2
import com.reactnativegooglesignin.RNGoogleSigninModule

import appbar.ToolbarActionHost

import app.support.CameraLogger

import menu.LoadState

import widgets.TintableView

import org.pathsala.student_app.R

import futures.CancellableFuture

import fingerprint.FingerprintPromptFragment

import scheduling.TaskNode
import scheduling.TaskScheduler

import util.DimensionUtils

import network.NetworkMonitor

import dispatch.CallbackQueue

import events.QueuedCallback

import animation.AnimationController

import listeners.TaskCompletionListener

import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * Runs one of several deferred tasks on [target]; [kind] selects which one.
 */
class TaskRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    /**
     * Dispatches on kind, so the kind and target pair chosen at construction decides the job, and
     * a negative or too-large kind ends up in the else branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val drawable = target as ScheduledDrawable
                drawable.unscheduleSelf(this)
                drawable.invalidateSelf()
            }
            1 -> {
                val ds = target as AnimationState
                val status = ds.state
                val animator = ds.animator
                // Only states 1 and 2 go on: state 1 cancels the running animator first, state 2
                // starts from where it stands, and any other state returns with the animator
                // untouched.
                if (status == 1) {
                    animator.cancel()
                } else if (status != 2) {
                    return
                }

                ds.state = 3
                // Animates from the current value down to 0 over 500 ms, e.g. from 1.0 to 0.0;
                // since state is now 3, a repeat run returns at the check above.
                animator.setFloatValues(animator.animatedValue as Float, 0.0f)
                animator.duration = 500
                animator.start()
            }
            2 -> (target as StaggeredGridLayoutManager).D0()
            3 -> {
                val tick = target as AutoScroller
                // Returning without posting is what ends the frame chain, because the branch
                // re-posts itself only at its end.
                if (!tick.animating) return
                // Restarts timing at the current time; a stopTime of -1 keeps the ramp-down test
                // below from firing until a positive stop time is set.
                if (tick.needsReset) {
                    tick.needsReset = false
                    val now = AnimationUtils.currentAnimationTimeMillis()
                    val scroller = tick.scroller
                    scroller.startTime = now
                    scroller.stopTime = -1L
                    scroller.lastTime = now
                    scroller.stopValue = 0.5f
                }
                val scroller = tick.scroller
                // Ends once the ramp-down after a stop has fully elapsed, or when shouldAnimate
                // returns false; while stopTime is -1 only the second test can end the loop.
                if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !tick.shouldAnimate()) {
                    tick.animating = false
                    return
                }
                val host = tick.target
                // Sends a synthetic ACTION_CANCEL to the host once, guarded by the flag, and
                // recycles the event so the pooled MotionEvent is returned.
                if (tick.needsCancel) {
                    tick.needsCancel = false
                    val t = SystemClock.uptimeMillis()
                    val cancelEvent = MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                    host.onTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                }
                val localScroller = tick.scroller
                // A lastTime of 0 means timing was never started; the reset branch above sets it,
                // so this only throws if scrolling runs without that reset.
                if (localScroller.lastTime == 0L) throw RuntimeException("Cannot compute scroll delta before calling start()")
                val tt = AnimationUtils.currentAnimationTimeMillis()
                val progress = localScroller.valueAt(tt)
                val deltaMs = tt - localScroller.lastTime
                localScroller.lastTime = tt

                // Ease the scroll speed with a parabola that peaks at half progress
                val deltaValue = progress * 4.0f + (-4.0f * progress * progress)
                // With progress 0.5 the factor is 4×0.5 − 4×0.25 = 1.0, its peak; at 0 or 1 it is
                // 0. The step is elapsed ms × factor × velocity, truncated, e.g. 16 × 1.0 × 0.5 =
                // 8.
                val dy = (deltaMs * deltaValue * localScroller.velocity).toInt()

                tick.listView.scrollListBy(dy)
                // Posting this same runnable for the next animation frame keeps the loop alive
                // until one of the early returns above.
                host.postOnAnimation(this)
            }
            4 -> (target as ScrollRunner).step()
            5 -> {
                val holder = target as HandlerHolder
                // getAndSet(null) clears the pending value atomically, so only a run that still
                // sees a value removes the callback, and a second run does nothing.
                if ((holder.callback as DelayedCallback).pending.getAndSet(null) != null) {
                    (holder.handler as Handler).removeCallbacks(holder.callback as DelayedCallback)
                }
            }
            6 -> {
                try {
                    // drainQueue handles RuntimeException itself; an Error escapes here, and state
                    // is set to 1 under the queue lock before rethrowing, so a later drain is not
                    // turned away by the state-4 check.
                    drainQueue()
                } catch (t: Error) {
                    val worker = target as SerialExecutor
                    synchronized(worker.queue) {
                        worker.state = 1
                    }
                    throw t
                }
            }
            7 -> {
                val future = target as CancellableFuture<*>
                future.cancel(true)
            }
            8 -> {
                val holder = target as ReleasableHolder<*>
                holder.value = null
                holder.owner = null
            }
            9 -> (target as DragHelper).setDragState(0)
            10 -> {
                val settleRunnable = target as SettleRunnable
                settleRunnable.posted = false
                val sheetBehavior = settleRunnable.behavior as BottomSheetBehavior<*>
                val dragCallback = sheetBehavior.M
                if (dragCallback != null && dragCallback.isSettling()) {
                    settleRunnable.continueSettling(settleRunnable.targetState)
                } else if (sheetBehavior.L == 2) {
                    sheetBehavior.I(settleRunnable.targetState)
                }
            }
            11 -> {
                val layoutController = target as DrawerLayoutController
                // The target left edge is derived from the dragger's edge size, e.g. a left drawer
                // 300 wide with edge 20 targets -280, and a right drawer in a 1080-wide parent
                // targets 1060.
                val slideOffset = layoutController.dragger.edgeSize
                val gravity = layoutController.gravity
                val isLeft = gravity == Gravity.LEFT
                val viewDrawer = layoutController.drawer
                val child: View?
                val drawerWidth: Int
                if (isLeft) {
                    child = viewDrawer.findDrawer(Gravity.LEFT)
                    // With no left drawer the target is just the edge size, but the null check
                    // below skips the slide anyway.
                    drawerWidth = (if (child != null) -child.width else 0) + slideOffset
                } else {
                    child = viewDrawer.findDrawer(Gravity.RIGHT)
                    drawerWidth = viewDrawer.width - slideOffset
                }
                // Slides only when the drawer is still further in than the target (a left drawer
                // left of it, a right drawer right of it) and its lock mode is 0.
                if (child != null && (if (isLeft) child.left < drawerWidth else child.left > drawerWidth) && viewDrawer.getLockMode(child) == 0) {
                    val lp = child.layoutParams as DrawerLayoutParams
                    layoutController.dragger.smoothSlideViewTo(child, drawerWidth, child.top)
                    lp.isPeeking = true
                    viewDrawer.invalidate()
                    // Closes the drawer on the opposite side, if there is one.
                    val incomingDrawer = viewDrawer.findDrawer(if (gravity == Gravity.LEFT) Gravity.RIGHT else Gravity.LEFT)
                    if (incomingDrawer != null) viewDrawer.closeDrawer(incomingDrawer)
                    // The touchCanceled flag makes children receive the synthetic cancel only
                    // once.
                    if (!viewDrawer.touchCanceled) {
                        val now = SystemClock.uptimeMillis()
                        val cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                        for (i in 0 until viewDrawer.childCount) {
                            viewDrawer.getChildAt(i).dispatchTouchEvent(cancelEvent)
                        }
                        cancelEvent.recycle()
                        viewDrawer.touchCanceled = true
                    }
                }
            }
            12 -> {
                val worker = target as TaskWorker
                val task = worker.workQueue
                val name = worker.name
                try {
                    // poll returns null on an empty queue, which is logged as a warning instead of
                    // failing.
                    val r = task.poll()
                    if (r != null) {
                        r.run()
                    } else {
                        Logger.warn(TaskWorker::class.java, "%s: Worker has nothing to run", name)
                    }
                } finally {
                    // The finally decrements the active count whether the task ran, was missing or
                    // threw, then starts another worker if items remain, e.g. 2 active drops to 1
                    // and a non-empty queue gets a new worker.
                    val remaining = worker.activeWorkers.decrementAndGet()
                    if (!task.isEmpty()) {
                        worker.startWorker()
                    } else {
                        Logger.verbose(TaskWorker::class.java, "%s: worker finished; %d workers left", name, remaining)
                    }
                }
            }
            13 -> {
                val holder = target as PostprocessorConsumer
                var reference: BitmapReference? = null
                var state = 0
                // The source reference and status are taken and the source and dirty flag cleared
                // under the lock, so postprocessing below runs outside it.
                synchronized(holder) {
                    reference = holder.mSourceImageRef
                    state = holder.mStatus
                    holder.mSourceImageRef = null
                    holder.mIsDirty = false
                }
                // isValid guards against a missing reference; on an exception the reference is
                // closed before rethrowing, otherwise it is closed after processing.
                if (BitmapReference.isValid(reference)) {
                    try {
                        holder.doPostprocessing(reference, state)
                    } catch (e: Throwable) {
                        BitmapReference.closeSafely(reference)
                        throw e
                    }
                    reference!!.close()
                }
                val shouldRelease: Boolean
                // After finishing, the running flag is cleared and the holder is asked in the same
                // lock whether to go again; if so a new kind-13 runnable goes to the producer's
                // executor.
                synchronized(holder) {
                    holder.mIsPostProcessingRunning = false
                    shouldRelease = holder.setRunningIfDirtyAndNotRunning()
                }
                if (shouldRelease) {
                    (holder.producer.mExecutor as ExecutorService).execute(TaskRunnable(holder, 13))
                }
            }
            14 -> {
                Logger.info("f", "Attempting to drain the message queue after 100ms")
                (target as com.facebook.react.devsupport.f_2).a()
            }
            15 -> (target as j0_2).c()
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val task = target as ResultTask<Any>
                val runResult = task.result
                // A null result means there is nothing to report yet, so no listener is called.
                if (runResult == null) return
                val value = runResult.value
                if (value != null) {
                    synchronized(task) {
                        // Listeners are copied before iterating, under the task's lock, so changes
                        // to the original list do not disturb this loop.
                        val listeners = ArrayList(task.successListeners)
                        for (listener in listeners) {
                            listener.onResult(value)
                        }
                    }
                } else {
                    val throwable = runResult.exception
                    synchronized(task) {
                        val cachedFailureListeners = ArrayList(task.failureListeners)
                        // With no failure listener the warning is logged once: the message is
                        // checked in the shared log before writing and added after.
                        if (cachedFailureListeners.isEmpty()) {
                            val loggedErrors = WarningLog.loggedMessages
                            if (!loggedErrors.contains("Lottie encountered an error but no failure listener was added:")) {
                                Log.w("LOTTIE", "Lottie encountered an error but no failure listener was added:", throwable)
                                loggedErrors.add("Lottie encountered an error but no failure listener was added:")
                            }
                        } else {
                            for (listener in cachedFailureListeners) {
                                listener.onResult(throwable)
                            }
                        }
                    }
                }
            }
            17 -> {
                val host = target as ToolbarActionHost
                val window = host.windowCallback
                val menu = host.getMenu()
                // Pausing change dispatch around the clear and rebuild, and resuming in finally
                // even if a callback throws, keeps the menu from being left paused.
                if (menu is LoadState) {
                    menu.stopDispatchingChanges()
                }
                try {
                    menu.clear()
                    // If either callback declines, the menu is cleared again so no half-built menu
                    // remains.
                    if (!window.onCreatePanelMenu(0, menu) || !window.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }
                } finally {
                    if (menu is LoadState) {
                        menu.startDispatchingChanges()
                    }
                }
            }
            18 -> {
                val layout = target as TextInputLayout
                val toggleView = layout.y.C
                toggleView.performClick()
                // jumpDrawablesToCurrentState makes the toggle show its new state without an
                // animated transition.
                toggleView.jumpDrawablesToCurrentState()
            }
            19 -> Log.d("RNInstallReferrerClient", "InstallReferrerService disconnected")
            20 -> {
                val module = target as BackgroundTimerModule
                BackgroundTimerModule.c(module, BackgroundTimerModule.a(module))
            }
            21 -> {
                // Loops until nextTask, taken under the scheduler lock, yields null.
                while (true) {
                    var task: TaskNode? = null
                    val scheduler = target as TaskScheduler
                    synchronized(scheduler) {
                        task = scheduler.nextTask()
                    }
                    val currentTask = task ?: return
                    val cname = currentTask.queue!!
                    // Timing is measured only when FINE logging is on; otherwise t is -1 and never
                    // read.
                    val loggable = TaskScheduler.logger.isLoggable(Level.FINE)
                    val t = if (loggable) {
                        val start = System.nanoTime()
                        DimensionUtils.log(currentTask, cname, "starting")
                        start
                    } else -1L

                    // complete stays false when runTask throws, so the finally hands this runnable
                    // to the executor and the exception then leaves run; the finished log below is
                    // reached only on success.
                    var complete = false
                    try {
                        TaskScheduler.runTask(target as TaskScheduler, currentTask)
                        complete = true
                    } finally {
                        if (!complete) {
                            // Hand the queues to a fresh thread while this one is failing
                            try {
                                ((target as TaskScheduler).backend.executor as ThreadPoolExecutor).execute(this)
                            } finally {
                                if (loggable) {
                                    val elapsedNanos = System.nanoTime() - t
                                    DimensionUtils.log(currentTask, cname, "failed a run in ${DimensionUtils.formatDuration(elapsedNanos)}")
                                }
                            }
                        }
                    }
                    if (loggable) {
                        val elapsedNanos = System.nanoTime() - t
                        DimensionUtils.log(currentTask, cname, "finished run in ${DimensionUtils.formatDuration(elapsedNanos)}")
                    }
                }
            }
            22 -> {
                val view = target as TintableView
                // refreshTask is cleared before the state refresh.
                view.refreshTask = null
                view.drawableStateChanged()
            }
            23 -> {
                val autoComplete = target as SearchAutoComplete
                if (autoComplete.C) {
                    val manager = autoComplete.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.showSoftInput(autoComplete, 0)
                    autoComplete.C = false
                }
            }
            24 -> (target as Toolbar).v()
            25 -> flushPendingCallbacks()
            26 -> {
                val manager = target as NetworkMonitor
                // While monitoring, each run broadcasts a check and posts checkRunnable again 10 s
                // later; once monitoring is false the chain stops.
                if (manager.monitoring) {
                    val intent = Intent("com.amazon.tv.networkmonitor.CONNECTIVITY_CHECK")
                    (manager.context as ReactApplicationContext).sendBroadcast(intent)
                    manager.handler.postDelayed(manager.checkRunnable, 10000L)
                }
            }
            27 -> {
                val fragment = target as FingerprintPromptFragment
                val context = fragment.getContext()
                // Without a context the help string cannot be loaded, so the reset is skipped and
                // logged.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.")
                } else {
                    fragment.viewModel.setState(1)
                    fragment.viewModel.setHelpText(context.getString(R.string.fingerprint_dialog_touch_sensor))
                }
            }
            28 -> checkIdleTimeout()
            else -> {
                val module = target as RNGoogleSigninModule
                // An already successful silent sign-in is handled at once; otherwise a completion
                // listener is attached with code 28.
                val task = RNGoogleSigninModule.a(module).silentSignIn()
                if (task.isSuccessful) {
                    RNGoogleSigninModule.d(module, task)
                } else {
                    task.addOnCompleteListener(TaskCompletionListener(this, 28))
                }
            }
        }
    }

    /**
     * Takes runnables one at a time from the queue under its lock and runs each outside it. On the
     * first pass it returns if state is already 4, otherwise it increments runCount and sets state
     * 4; an empty queue resets state to 1. A RuntimeException from a runnable is logged and the
     * loop continues. Thread.interrupted clears the interrupt flag before each run, and the
     * collected flag is restored in finally.
     */
    fun drainQueue() {
        val worker = target as SerialExecutor
        var interrupted = false
        var terminating = false
        try {
            while (true) {
                val r = synchronized(worker.queue) {
                    if (!terminating) {
                        if (worker.state == 4) {
                            return
                        }
                        worker.runCount++
                        worker.state = 4
                        terminating = true
                    }
                    val next = worker.queue.poll() as Runnable?
                    if (next == null) {
                        worker.state = 1
                        return
                    }
                    next
                }

                interrupted = interrupted or Thread.interrupted()
                try {
                    r.run()
                } catch (e: RuntimeException) {
                    CameraLogger.warn("SequentialExecutor", "Exception while executing runnable $r", e)
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Swaps the current and pending lists under the lock, e.g. current A and pending B become
     * current B and pending A, then runs B's callbacks outside the lock.
     */
    private fun flushPendingCallbacks() {
        val queue = target as CallbackQueue
        // Swap the two lists so new callbacks can be queued while these run
        val current = synchronized(queue.lock) {
            val previous = queue.current
            val next = queue.pending
            queue.current = next
            queue.pending = previous
            next as ArrayList<*>
        }
        // Runs the callbacks now in current and empties that list, so it is empty when a later
        // swap makes it the pending list.
        for (i in 0 until current.size) {
            ((queue.current as ArrayList<*>)[i] as QueuedCallback).execute()
        }
        (queue.current as ArrayList<*>).clear()
    }

    /**
     * Under the controller's lock, clears checkScheduled and stops the frame scheduler once more
     * than 2000 ms have passed since lastActiveTime, e.g. now 5000 and last 2500 gives 2500 and
     * stops, while last 3500 gives 1500 and schedules another check. Stopping goes through the
     * listener's onStop when notifiesListener is set, else through stop().
     */
    private fun checkIdleTimeout() {
        synchronized(target as AnimationController) {
            (target as AnimationController).checkScheduled = false
            if ((target as AnimationController).clock.now() - (target as AnimationController).lastActiveTime > 2000L) {
                val controller = target as AnimationController
                val frameScheduler = controller.frameScheduler
                if (frameScheduler.notifiesListener) {
                    val listener = frameScheduler.listener
                    listener?.onStop()
                } else {
                    frameScheduler.stop()
                }
            } else {
                (target as AnimationController).scheduleCheck()
            }
        }
    }
}
