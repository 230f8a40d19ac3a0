/*
 * Runs one deferred action chosen by the integer kind against a single untyped target, so one
 * Runnable class can be posted to executors, handlers or views for many jobs. run casts target to
 * the type that kind expects and performs that branch once on the calling thread. Kinds 0 through
 * 28 each expect a fixed type, and every other value falls through to the IdleTracker branch. Kind
 * 0 is the only branch that creates a new DeferredAction, draining a SerialQueue one task per run
 * through that queue's executor. Both fields are immutable, so an instance can be run repeatedly
 * with the same effect selection.
 */
package app.tasks3

import bandwidth.MeterListener
import frames.FrameCallbackType
import frames.FrameScheduler
import android.content.Context
import android.os.SystemClock
import android.os.Trace
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.common.futures.SimpleSettableFuture
import com.facebook.react.fabric.FabricUIManager
import com.facebook.react.runtime.ReactInstance
import com.giphy.sdk.ui.views.GPHVideoPlayerView
import com.giphy.sdk.ui.views.GifView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import views.ViewHolderRef
import views.ReactFrameLayout
import fabric.MountTask
import handles.TaskHandle
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import java.util.Locale
import app.tasks4.AudioClockHolder
import app.tasks4.AudioHandler
import media.HandlerTask
import reacthost.ChoreographerCallback
import reacthost.ReactHostCallback
import search.SearchState
import search.SearchSheet
import search.ResultsSheet
import sheets.SettleRunnable
import holders.FontHolder
import holders.SplashHolder
import engine.EngineLoader
import installs.ReferrerSetupTask
import referrer.InstallReferrerState
import receivers.ExoDataSourceFactory
import handlers.EventAction
import handlers.DeferredClient
import playback.IdleTracker
import playback.SessionState
import tracing.TraceSections
import channels.NotImplementedHandler
import popups.ListPopup
import popups.PopupHolder
import layout.LayoutHolder
import network.NetworkMonitor
import audio.NoisyReceiver
import audio.AudioOutput
import audioservices.AudioServices
import analytics.PlaybackAnalytics

/**
 * Runnable that performs one of several deferred actions on [target], selected by [kind].
 */
class DeferredAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Only kinds 10 and 22 catch exceptions; a failure in any other branch propagates to whatever
     * executor, handler or view ran this Runnable.
     */
    override fun run() {
        // Every branch casts target unchecked, so pairing a kind with the wrong target type fails
        // with ClassCastException.
        when (kind) {
            0 -> {
                val queue = target as SerialQueue
                val executor = queue.executor
                val tasks = queue.tasks
                val running = queue.running
                // The compare-and-set lets only one runner work on a queue at a time; a run that
                // loses the race does nothing, and the winner picks up that task later.
                if (running.compareAndSet(false, true)) {
                    try {
                        // At most one task runs per pass, so three queued tasks take three trips
                        // through the executor rather than one loop.
                        val task = tasks.poll()
                        if (task != null) {
                            task.run()
                        }
                    } finally {
                        // Clearing the flag before checking for leftovers means a task added while
                        // the flag was still set is seen here and rescheduled; the finally also
                        // keeps the queue moving after a task throws.
                        running.set(false)
                        if (!tasks.isEmpty()) {
                            executor.execute(DeferredAction(queue, 0))
                        }
                    }
                }
            }
            1 -> {
                TraceSections.begin("initializeEagerTurboModules")
                val reactInstance = target as ReactInstance
                val turboModuleManager = reactInstance.b
                // getModule is called only for its side effect of creating each eager module; its
                // result is discarded.
                for (moduleName in turboModuleManager.eagerInitModuleNames) {
                    turboModuleManager.getModule(moduleName)
                }
                Trace.endSection()
            }
            2 -> {
                val holder = target as ViewHolderRef
                // The view is held weakly, so it may already be gone; in that case nothing is
                // cleared.
                val layout = holder.view.get() as ReactFrameLayout?
                if (layout != null) {
                    layout.removeAllViews()
                    layout.id = View.NO_ID
                }
            }
            3 -> {
                (target as NotImplementedHandler).notImplemented()
            }
            4 -> {
                val runnable = target as SettleRunnable
                // pending is cleared first so the runnable can be scheduled again even when
                // neither settle path applies.
                runnable.pending = false
                val sheetBehavior = runnable.sheet as SideSheetBehavior<*>
                if (sheetBehavior.i != null && sheetBehavior.i.isSettling()) {
                    val targetState = runnable.targetState
                    runnable.settle(targetState)
                } else if (sheetBehavior.h == 2) {
                    val targetState = runnable.targetState
                    sheetBehavior.s(targetState)
                }
            }
            5 -> {
                val holder = target as FontHolder
                val loader = holder.loader as EngineLoader
                loader.nativeBridge.prefetchDefaultFontManager()
            }
            6 -> {
                val handle = target as TaskHandle
                handle.dispose()
            }
            7 -> {
                val listPopup = target as ListPopup
                listPopup.setOpen(true)
            }
            8 -> {
                val popupHolder = target as PopupHolder
                val isShowing = popupHolder.popup.isPopupShowing
                // The popup's current showing flag is mirrored into both setOpen and the showing
                // field, keeping the two in step.
                popupHolder.setOpen(isShowing)
                popupHolder.showing = isShowing
            }
            9 -> {
                val maybeDropdown = target as TextInputLayout
                val editText = maybeDropdown.z
                editText.requestLayout()
            }
            10 -> {
                val task = target as ReferrerSetupTask
                val state = task.client as InstallReferrerState
                // All reflective lookups and calls sit in one try, so a missing class method or
                // failing call skips the preference write and endConnection together.
                try {
                    // This log line is written before any referrer call, so it appears even when
                    // the lookup then fails.
                    Log.d("InstallReferrerState", "OK")
                    val referrerClient = state.referrerClient
                    val getDetails = InstallReferrerState.clientClass.getMethod("getInstallReferrer")
                    val details = getDetails.invoke(referrerClient)
                    val getReferrer = InstallReferrerState.detailsClass.getMethod("getInstallReferrer")
                    val referrer = getReferrer.invoke(details) as String?
                    val editor = state.preferences.edit()
                    // A null referrer is stored as-is, which removes the installReferrer key
                    // rather than writing a string.
                    editor.putString("installReferrer", referrer)
                    editor.apply()
                    InstallReferrerState.clientClass.getMethod("endConnection").invoke(state.referrerClient)
                } catch (e: Exception) {
                    val builder = StringBuilder()
                    builder.append("RNInstallReferrerClient exception. getInstallReferrer will be unavailable: ")
                    builder.append(e.message)
                    System.err.println(builder.toString())
                    e.printStackTrace(System.err)
                }
            }
            11 -> {
                val bridge = target as io.flutter.plugin.platform.i_2
                bridge.e(false)
            }
            12 -> {
                val deferredLink = target as TaskCompletionSource<*>
                FlutterFirebasePluginRegistry.a(deferredLink)
            }
            13 -> {
                val future = target as SimpleSettableFuture<*>
                MessageQueueThreadImpl.Companion.a(future)
            }
            14 -> {
                val holder = target as AudioClockHolder
                // The listener is held weakly; if it has been collected the state change is
                // ignored.
                val listener = holder.listenerRef.get() as MeterListener?
                if (listener != null) {
                    val state = holder.monitor.currentState()
                    val device = listener.meter
                    // Locking the meter keeps the state update, sample report and counter reset
                    // together as one step against other users of the same meter.
                    synchronized(device) {
                        val lastState = device.state
                        // Stops early when a nonzero state is already set and resets are off, or
                        // when the state is unchanged and a country code is already known.
                        if ((lastState != 0 && !device.resetOnStateChange) || (lastState == state && device.countryCode != null)) {
                            return@synchronized
                        }
                        device.state = state
                        // States 0, 1 and 8 only record the new state; any other state resolves
                        // the country and restarts sampling.
                        if (state != 1 && state != 0 && state != 8) {
                            if (device.countryCode == null) {
                                val context = device.context
                                var countryCode: String? = null
                                val telManager = if (context != null) {
                                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                                } else null
                                if (telManager != null) {
                                    countryCode = telManager.networkCountryIso
                                }
                                // The telephony network country is preferred; an empty value or
                                // missing TelephonyManager falls back to the default locale's
                                // country.
                                device.countryCode = if (telManager != null && !TextUtils.isEmpty(countryCode)) {
                                    SplashHolder.normalize(countryCode)
                                } else {
                                    SplashHolder.normalize(
                                        Locale.getDefault().country,
                                    )
                                }
                            }
                            device.estimate = device.initialEstimate(state)
                            val now = SystemClock.elapsedRealtime()
                            var elapsed = 0
                            // Elapsed time is measured only while transfers are pending; e.g.
                            // sampleStartMs 1000, now 1500 and one pending transfer give 500, with
                            // no pending transfer it stays 0.
                            if (device.pendingTransfers > 0) {
                                elapsed = (now - device.sampleStartMs).toInt()
                            }
                            // The partial sample is reported with the new estimate before every
                            // counter and the sample list are cleared, so no bytes from the old
                            // state carry over.
                            device.reportSample(device.sampleBytes, elapsed, device.estimate)
                            device.sampleStartMs = now
                            device.sampleBytes = 0
                            device.totalBytes = 0
                            device.totalElapsedMs = 0
                            val samples = device.samples
                            samples.entries.clear()
                            samples.sortOrder = -1
                            samples.nextIndex = 0
                            samples.totalWeight = 0
                        }
                    }
                }
            }
            15 -> {
                val manager = target as ReactHostCallback
                // assertOnUiThread throws when this runs off the main thread, before devSupport is
                // touched.
                UiThreadUtil.assertOnUiThread()
                val dev = manager.devSupport
                dev.active = true
            }
            16 -> {
                val callback = target as ChoreographerCallback
                // The posted flag keeps repeated runs from registering the same frame callback
                // twice.
                if (!callback.posted) {
                    // posted is set before the scheduler check, so after the exception below a
                    // later run skips posting.
                    callback.posted = true
                    val instance = FrameScheduler.instance
                    if (instance != null) {
                        instance.postFrameCallback(FrameCallbackType.TIMERS_EVENTS, callback.owner.frameCallback)
                    } else {
                        val exception = IllegalStateException(
                            "ReactChoreographer needs to be initialized.",
                        )
                        throw exception
                    }
                }
            }
            17 -> {
                val playerView = target as GPHVideoPlayerView
                // The view is remeasured exactly and relaid at its current bounds, e.g. 320x180
                // stays 320x180.
                val widthSpec = View.MeasureSpec.makeMeasureSpec(playerView.width, View.MeasureSpec.EXACTLY)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(playerView.height, View.MeasureSpec.EXACTLY)
                playerView.measure(widthSpec, heightSpec)
                playerView.layout(
                    playerView.left,
                    playerView.top,
                    playerView.right,
                    playerView.bottom,
                )
            }
            18 -> {
                val view = target as GifView
                GifView.f(view)
            }
            19 -> {
                val sheet = target as SearchSheet
                // A whitespace-only query still counts as typed text because only the raw length
                // is checked.
                val isOpen = sheet.searchState == SearchState.OPEN && sheet.getSearchInput().text.length > 0
                // Clear shows only for an open search with typed text.
                val visibility = if (isOpen) View.VISIBLE else View.GONE
                sheet.getClearSearchBtn().visibility = visibility
                // The perform button is made visible in every case, independent of the clear
                // button.
                sheet.getPerformSearchBtn().visibility = View.VISIBLE
            }
            20 -> {
                val results = target as ResultsSheet
                // The !! throws NullPointerException when the binding has already been cleared.
                val binding = results.binding!!
                // Removing the line limit lets the message grow to its full height before the
                // scroll view height is read.
                binding.message.maxLines = Integer.MAX_VALUE
                val nestedScrollView = binding.scrollView as NestedScrollView
                val heightPx = nestedScrollView.height
                // BottomSheetBehavior.from throws IllegalArgumentException when the scroll view's
                // layout params carry no BottomSheetBehavior.
                BottomSheetBehavior.from(nestedScrollView).G(heightPx)
                BottomSheetBehavior.from(nestedScrollView).H(3)
            }
            21 -> {
                val holder = target as LayoutHolder
                // Same exact remeasure and relayout at unchanged bounds as the player view branch,
                // applied to the holder.
                val widthSpec = View.MeasureSpec.makeMeasureSpec(holder.width, View.MeasureSpec.EXACTLY)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(holder.height, View.MeasureSpec.EXACTLY)
                holder.measure(widthSpec, heightSpec)
                holder.layout(holder.left, holder.top, holder.right, holder.bottom)
            }
            22 -> {
                val monitor = target as NetworkMonitor
                // A SecurityException leaves the previous capabilities in place and skips refresh.
                try {
                    val capabilities = monitor.manager.getNetworkCapabilities(monitor.request)
                    monitor.capabilities = capabilities
                    monitor.refresh()
                } catch (e: SecurityException) {
                }
            }
            23 -> {
                val client = target as DeferredClient
                client.runPending()
            }
            24 -> {
                val factory = target as ExoDataSourceFactory
                val context = factory.context
                val receiver = factory.receiver
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // currently registered.
                context.unregisterReceiver(receiver)
            }
            25 -> {
                val receiver = target as NoisyReceiver
                // Playback is changed only while the receiver's state is enabled.
                if (receiver.state.enabled) {
                    receiver.owner.player.setPlayWhenReady(3, false)
                }
            }
            26 -> {
                val track = target as AudioOutput
                val sessionId = AudioServices.audioManager(track.context).generateAudioSessionId()
                val sink = track.eventDispatcher
                // The new session id is stored on the dispatcher before the task is posted, so it
                // is kept even when the post is skipped.
                sink.audioSessionId = sessionId
                val task = HandlerTask(sink, sessionId, 0)
                val audioHandler = sink.handler as AudioHandler
                // Posting to a handler whose looper thread has died would be lost, so the task is
                // dropped in that case.
                if (audioHandler.handler.looper.thread.isAlive) {
                    audioHandler.post(task)
                }
            }
            27 -> {
                val mountTask = target as MountTask
                val fabricManager = mountTask.manager as FabricUIManager
                FabricUIManager.k(fabricManager, false)
                // The list read here is the one walked below; a new empty list is passed to l
                // afterward.
                val mounts = FabricUIManager.i(fabricManager)
                val newMounts = ArrayList<Int>()
                FabricUIManager.l(fabricManager, newMounts)
                val binding = FabricUIManager.c(fabricManager)
                // Mounts are reported only when a binding exists and d returns false; otherwise
                // the previously read ids are not reported.
                if (binding != null && !FabricUIManager.d(fabricManager)) {
                    val size = mounts.size
                    var i = 0
                    // The size is read once before the loop, so it walks exactly the entries
                    // present at that point.
                    while (i < size) {
                        binding.reportMount(mounts[i])
                        ++i
                    }
                }
            }
            28 -> {
                val analytics = target as PlaybackAnalytics
                val eventTime = analytics.currentEventTime()
                // The event is sent before the listeners are released.
                analytics.sendEvent(eventTime, 1028, EventAction(24))
                analytics.listeners.release()
            }
            else -> {
                // Any kind outside 0 through 28, negative values included, lands here and must
                // carry an IdleTracker.
                val tracker = target as IdleTracker
                // The threshold is 300000 ms, five minutes: 299999 leaves the session alone, while
                // 300000 marks it expired and restarts the idle count at 0.
                if (tracker.idleMs >= 300000L) {
                    val sessionState = tracker.session.state as SessionState
                    sessionState.expired = true
                    tracker.idleMs = 0
                }
            }
        }
    }
}
