/*
 * Carries out one job selected by kind on whatever thread calls run, using only the two objects it
 * was built with. Those objects supply all the state a job touches, so results depend on their
 * current fields rather than on anything held here. Several jobs only hand work onward: kind 0
 * posts an UpdateRunnable built with code 1, and kind 1 registers a ReceiverAdapter built with the
 * monitor and code 2. Kind 2 expects as its listener a ReceiverAdapter whose owner is a
 * ConnectivityMonitor. Most branches finish synchronously, but kinds 4 and 21 can block on or
 * complete futures.
 */
package app.tasks4

import cameracore.CameraEntry
import cameracore.CameraListException
import cameracore.Releasable

import playerstate.StateHolder
import playerstate.UpdateResult

import camerastate.Event
import camerastate.ListenerHolder

import audioevents.AnalyticsDispatcher

import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.ImageView

import analytics.MetricsHolder
import analytics.StringEvent

import bitmaps.BitmapTarget

import camera.CameraController
import camera.CaptureListener
import camera.Request
import camera.RequestProcessor

import cameracompat.CameraAccessFailedException
import cameracompat.CameraManagerWrapper

import capture.CaptureHolder

import controllers.ControllerRef
import controllers.ControllerState
import controllers.EntryKey

import events.DispatchTask
import events.EventPayload
import events.FrameHolder
import events.ReportHost

import fabricevents.EventEmitterHolder
import fabricevents.PendingEvent

import fonts.TypefaceTarget

import futures.SettableFuture

import gifviews.WaterfallView

import hosts.ConfigHost

import listeners.TaskListener

import media.Format

import messaging.MessageSender

import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.ExecutionException

import player.ArrayTimeline
import player.PeriodUpdate
import player.PlayerException
import player.PlayerImpl
import player.PlayerInternal
import player.PlayerMessage
import player.StateTransform

import app.tasks.UseCaseConfig

import receivers.ReceiverAdapter

import results.ErrorResult
import results.ResultCallback

import sessions.SessionItem

import slots.Slot

import values.ResultValue

import webchannel.ChannelHolder

/**
 * Runs one of several unrelated tasks picked by kind; listener and options are cast to the types
 * that branch expects, so a mismatched pair fails with a ClassCastException when run, not when
 * built. Any value outside 0..26 is treated as a bitmap delivery.
 */
class TaskRunnable(
    val kind: Int,
    val listener: Any?,
    val options: Any?
) : Runnable {

    /**
     * Each call re-reads kind and casts listener and options again. No branch catches
     * ClassCastException, and only kinds 2, 4, 6 and 21 catch anything.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val stateHolder = listener as StateHolder
                // The holder's state is replaced before the notification is built, so the posted
                // UpdateRunnable carries the transformed state rather than the previous one.
                val previousState = stateHolder.state
                val newState = (options as StateTransform).apply(previousState)
                stateHolder.state = newState
                val notifyTask = UpdateRunnable(stateHolder, newState, 1)
                val handlerWrapper = stateHolder.handlerWrapper
                // If the handler's looper thread has died, the state change still stands but no
                // notification is posted.
                if (handlerWrapper.handler.looper.thread.isAlive) {
                    handlerWrapper.post(notifyTask)
                }
            }
            1 -> {
                val monitor = listener as ConnectivityMonitor
                val context = options as Context

                // The receiver is registered against the given context for the connectivity-change
                // broadcast, and nothing here unregisters it.
                val intentFilter = IntentFilter()
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                val receiver = ReceiverAdapter(monitor, 2)

                context.registerReceiver(receiver, intentFilter)
            }
            2 -> {
                val monitor = (listener as ReceiverAdapter).owner as ConnectivityMonitor
                val context = options as Context

                // A null ConnectivityManager skips classification, so type stays 0 and 0 is
                // reported on the final else path.
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                var type = 0

                // Maps the active network to a network type code; stays 0 when it can't be determined
                cm?.let {
                    // A SecurityException leaves type at 0, because the assignment only happens
                    // after the whole expression finishes.
                    try {
                        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                        // A null or disconnected network gives 1. Otherwise the transport picks
                        // the code: for example, a connected Wi-Fi network gives 2, type 9 gives
                        // 7, WiMAX gives 5, and any unlisted type gives 8.
                        type = if (activeNetwork != null && activeNetwork.isConnected) {
                            when (activeNetwork.type) {
                                ConnectivityManager.TYPE_WIFI -> 2
                                // Raw types 4 and 5 share the mobile branch, so their code also
                                // comes from the subtype.
                                ConnectivityManager.TYPE_MOBILE, 4, 5 -> {
                                    // For example, subtype 13 gives 5, subtypes 1 and 2 give 3,
                                    // and subtype 18 gives 2, the same as Wi-Fi. Subtype 20 gives
                                    // 9 only on Q and later and 0 before it, and any unlisted
                                    // subtype gives 6.
                                    when (activeNetwork.subtype) {
                                        1, 2 -> 3
                                        3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                                        13 -> 5
                                        18 -> 2
                                        20 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 9 else 0
                                        else -> 6
                                    }
                                }
                                9 -> 7
                                ConnectivityManager.TYPE_WIMAX -> 5
                                else -> 8
                            }
                        } else {
                            1
                        }
                    } catch (e: SecurityException) {
                    }
                }

                // On S and later, code 5 is not reported here when registration succeeds; the
                // PhoneStateCallback built around the monitor is registered on its executor and
                // unregistered right away. Only a RuntimeException from that path reports 5
                // directly. Every other code, and 5 on older releases, goes straight to
                // updateNetworkType.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && type == 5) {
                    try {
                        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val callback = PhoneStateCallback(monitor)

                        telephonyManager.registerTelephonyCallback(monitor.executor, callback)
                        telephonyManager.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        monitor.updateNetworkType(5)
                    }
                } else {
                    monitor.updateNetworkType(type)
                }
            }
            3 -> {
                val searchBackButton = listener as ImageView
                val waterfallView = options as WaterfallView

                // A missing search bar or input makes the text null, which counts as empty and
                // hides the back button.
                val searchText = waterfallView.searchBar?.searchInput?.text

                if (searchText != null && searchText.isNotEmpty()) {
                    searchBackButton.visibility = View.VISIBLE
                } else {
                    searchBackButton.visibility = View.GONE
                }
            }
            4 -> {
                val settableFuture = listener as SettableFuture
                val resultCallback = options as ResultCallback

                try {
                    // get blocks until the future settles. Its value is cast to a nullable
                    // ResultValue, so a null result is passed to complete rather than treated as a
                    // failure.
                    ErrorResult.complete(settableFuture.get() as ResultValue?, resultCallback)
                } catch (e: InterruptedException) {
                    // Interruption and execution failure both go to fail with the caught
                    // exception; any other exception escapes run.
                    ErrorResult.fail(resultCallback, e)
                } catch (e: ExecutionException) {
                    ErrorResult.fail(resultCallback, e)
                }
            }
            5 -> {
                val playerImpl = listener as PlayerImpl
                val updateResult = options as UpdateResult

                // Each update subtracts the acks it carries. For example, 3 pending minus an
                // update carrying 2 leaves 1, so this run stops early, and a later update carrying
                // 1 brings the count to 0 and proceeds.
                playerImpl.pendingOperationAcks = playerImpl.pendingOperationAcks - updateResult.operationAcks

                val pendingAcks = playerImpl.pendingOperationAcks

                // The discontinuity is recorded before the early return, so a flag raised by an
                // earlier update survives until the update that clears the last ack.
                if (updateResult.positionDiscontinuity) {
                    playerImpl.pendingDiscontinuityReason = updateResult.discontinuityReason
                    playerImpl.pendingDiscontinuity = true
                }

                if (pendingAcks != 0) {
                    return
                }

                val periodUpdate = updateResult.playbackInfo as PeriodUpdate
                val timeline = periodUpdate.timeline
                val periodId = periodUpdate.periodId

                // Going from a non-empty timeline to an empty one resets the masking window to -1
                // and its position to 0.
                if (!playerImpl.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                    playerImpl.maskingWindowIndex = -1
                    playerImpl.maskingWindowPositionMs = 0L
                }

                if (!timeline.isEmpty()) {
                    val timelines = (timeline as ArrayTimeline).timelines
                    val allPeriodTimelines = timelines.toList()

                    // The number of period timelines must equal the number of holder snapshots;
                    // each snapshot then gets the timeline at its own index.
                    PlayerUtil.checkArgument(allPeriodTimelines.size == playerImpl.holderSnapshots.size)

                    var i = 0
                    val j = allPeriodTimelines.size
                    while (i < j) {
                        playerImpl.holderSnapshots.get(i).timeline = allPeriodTimelines.get(i)
                        i++
                    }
                }

                var positionDiscontinuity: Boolean
                // This value stays in place unless a discontinuity is found below.
                var discontinuityPositionUs: Long = -9223372036854775807L

                if (playerImpl.pendingDiscontinuity) {
                    // A discontinuity is reported only when the period changed or the new start
                    // position differs from the current positionUs.
                    positionDiscontinuity = periodId != playerImpl.playbackInfo.periodId ||
                        periodUpdate.discontinuityStartPositionUs != playerImpl.playbackInfo.positionUs

                    if (positionDiscontinuity) {
                        // For an empty timeline or an ad period, the raw start position is used.
                        // Otherwise the period's offset in its window is added, for example
                        // 1_000_000 + 500_000 = 1_500_000 µs.
                        if (timeline.isEmpty() || periodId.isAd()) {
                            discontinuityPositionUs = periodUpdate.discontinuityStartPositionUs
                        } else {
                            val period = playerImpl.period
                            // The period is looked up into the player's shared period object,
                            // which is then read on the next line.
                            timeline.getPeriodByUid(periodId.periodUid, period)
                            discontinuityPositionUs = periodUpdate.discontinuityStartPositionUs + period.positionInWindowUs
                        }
                    }
                } else {
                    positionDiscontinuity = false
                }

                // The flag is cleared whether or not a discontinuity was reported, but
                // pendingDiscontinuityReason keeps its value.
                playerImpl.pendingDiscontinuity = false

                // The fixed 1, -1 and false arguments are the same for every update sent through
                // this branch.
                playerImpl.updatePlaybackInfo(
                    periodUpdate,
                    1,
                    positionDiscontinuity,
                    playerImpl.pendingDiscontinuityReason,
                    discontinuityPositionUs,
                    -1,
                    false
                )
            }
            6 -> {
                val playerMessage = options as PlayerMessage
                val playerInternal = listener as PlayerInternal

                try {
                    // A message cancelled before this runs is neither delivered nor marked processed.
                    synchronized(playerMessage) { if (playerMessage.isCanceled) return }
                    // The message is marked processed in the finally block, so it counts as
                    // handled even when its target throws.
                    try {
                        playerMessage.target.handleMessage(playerMessage.type, playerMessage.payload)
                    } finally {
                        playerMessage.markAsProcessed(true)
                    }
                } catch (e: PlayerException) {
                    Logger.warn("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            // Kinds 7 to 11 each forward one media-metrics object to the holder's playback
            // session, with the object type fixed by the kind.
            7 -> (listener as MetricsHolder).playbackSession.reportTrackChangeEvent(options as TrackChangeEvent)
            8 -> (listener as MetricsHolder).playbackSession.reportNetworkEvent(options as NetworkEvent)
            9 -> (listener as MetricsHolder).playbackSession.reportPlaybackErrorEvent(options as PlaybackErrorEvent)
            10 -> (listener as MetricsHolder).playbackSession.reportPlaybackMetrics(options as PlaybackMetrics)
            11 -> (listener as MetricsHolder).playbackSession.reportPlaybackStateEvent(options as PlaybackStateEvent)
            12 -> {
                val channel = (listener as ChannelHolder).channel
                // The URL is read from the channel when this runs, not when the task was built,
                // and is sent along with the message.
                val url = channel.getUrl()
                channel.dispatchMessage(options as String, url)
            }
            13 -> {
                // The config is read from the host at run time and handed to the listener as it
                // stands then.
                val config = (listener as ConfigHost).config
                (options as TaskListener).accept(config)
            }
            14 -> {
                val analyticsDispatcher = listener as AnalyticsDispatcher
                val reporter = analyticsDispatcher.listener.player.analyticsCollector
                // A single reading of the event time is used both for the send call and inside the
                // StringEvent, so the two always match.
                val currentTime = reporter.readingEventTime()
                reporter.sendEvent(currentTime, 1012, StringEvent(currentTime, options as String, 3))
            }
            15 -> {
                val eventPayload = options as EventPayload
                val eventDispatcher = ((listener as MessageSender).host as ReportHost).eventDispatcher
                val handler = eventDispatcher.handler
                // Without a handler the payload is dropped, and nothing records it.
                if (handler != null) {
                    handler.post(DispatchTask(eventDispatcher, eventPayload, 1))
                }
            }
            16 -> {
                val captureHolder = listener as CaptureHolder
                // Listeners that return true are collected first and removed after the loop, so
                // the collection is not changed while it is being iterated.
                val keysToRemove = HashSet<CaptureListener>()
                val listeners = captureHolder.listeners

                for (captureListener in listeners) {
                    if (captureListener.onCaptureCompleted(options as TotalCaptureResult)) {
                        keysToRemove.add(captureListener)
                    }
                }

                if (!keysToRemove.isEmpty()) {
                    listeners.removeAll(keysToRemove)
                }
            }
            17 -> {
                val useCaseName = options as String

                val cameraController = listener as CameraController

                // The log line is written even when the use case is unknown.
                cameraController.debugLog("Use case " + useCaseName + " INACTIVE", null)

                val useCases = cameraController.attachState.useCaseStates

                // An unknown name changes no state, but the capture session is still updated
                // below.
                if (useCases.containsKey(useCaseName)) {
                    val useCaseState = useCases[useCaseName]!!

                    useCaseState.active = false

                    // An entry is removed only once it is both inactive and detached; an attached
                    // one stays with active set to false.
                    if (!useCaseState.attached) {
                        useCases.remove(useCaseName)
                    }
                }
                cameraController.updateCaptureSession()
            }
            18 -> (listener as ListenerHolder).onEvent(options as Event)
            19 -> {
                (listener as Surface).release()
                (options as SurfaceTexture).release()
            }
            20 -> (listener as RequestProcessor).submit(options as Request)
            21 -> {
                val callback = listener as UseCaseConfig
                val capability = options as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>

                try {
                    // Each camera ID becomes its own entry, wrapped in a one-element list with a
                    // null second argument.
                    val cameraIds = (callback.cameraManager as CameraManagerWrapper).getCameraIdList()
                    val cameras = ArrayList<CameraEntry>(cameraIds.size)
                    for (cameraId in cameraIds) {
                        cameras.add(CameraEntry(arrayListOf(cameraId), null))
                    }
                    Log.d(
                        "Camera2PresenceSrc",
                        "[FetchData] Refreshed camera list: " + cameras.joinToString()
                    )
                    // Listeners are published to before the future is completed. On failure, both
                    // get the same CameraListException.
                    callback.publish(cameras, null)
                    capability.set(cameras)
                } catch (e: CameraAccessFailedException) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e)
                    val failedOperation = CameraListException(e)
                    callback.publish(null, failedOperation)
                    capability.setException(failedOperation)
                }
            }
            22 -> {
                val releasable = listener as Releasable
                val frameHolder = options as FrameHolder
                // The releasable is released first; the frame holder is then marked inactive, and
                // its image writer is closed only if one exists.
                releasable.release()

                frameHolder.active.set(false)
                frameHolder.imageWriter?.close()
            }
            23 -> (listener as TypefaceTarget).applyTypeface(options as Typeface)
            24 -> {
                val holder = listener as EventEmitterHolder
                val emitter = holder.eventEmitter
                val pendingEvent = options as PendingEvent
                // With no emitter the event is queued on the holder, and the queue is created on
                // first use. Unique events go through dispatchUnique, which takes no category.
                if (emitter != null) {
                    if (pendingEvent.unique) {
                        emitter.dispatchUnique(pendingEvent.eventName, pendingEvent.params)
                    } else {
                        emitter.dispatch(pendingEvent.eventName, pendingEvent.params, pendingEvent.category)
                    }
                } else {
                    if (holder.pendingEvents == null) {
                        holder.pendingEvents = LinkedList()
                    }
                    holder.pendingEvents!!.add(pendingEvent)
                }
            }
            25 -> {
                val sessionItem = listener as SessionItem
                val sessionManager = sessionItem.manager

                // A session is acquired only while the manager's prepare count is nonzero and the
                // item has not been released; otherwise the format is ignored.
                if (sessionManager.prepareCount != 0 && !sessionItem.released) {
                    // The playback looper must be set whenever the prepare count is nonzero, or
                    // the !! throws.
                    val looper = sessionManager.playbackLooper!!
                    val eventDispatcher = sessionItem.eventDispatcher
                    val format = options as Format
                    sessionItem.session = sessionManager.acquireSession(looper, eventDispatcher, format, false)
                    sessionManager.preacquiredSessions.add(sessionItem)
                }
            }
            26 -> {
                // The slot at the key's index in the controller's registry is marked with true; an
                // out-of-range index throws.
                val controller = (listener as ControllerRef).controller
                val entryKey = options as EntryKey
                ((controller.state as ControllerState).registry.slots.get(entryKey.index) as Slot).mark(true)
            }
            else -> BitmapTarget.deliver(listener as BitmapTarget, options as Bitmap)
        }
    }
}
