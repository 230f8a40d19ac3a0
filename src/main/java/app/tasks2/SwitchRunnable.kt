/*
 * Packs many unrelated actions into one `Runnable`, so that work can be handed to executors or
 * future listeners as a plain object. `DelayedAction` posts type 0, and case 14 chains a further
 * step through `recorder.executor`. Each case casts `target` to the class it needs, so `type` must
 * agree with the object passed in. Types 0 to 28 have their own branches, and any other value
 * falls to the last branch, which starts an audio source. Several cases release or shut down
 * resources and set flags before calling `update()` or dispatching events, so the order of steps
 * inside a case matters.
 */
package app.tasks2

import activity.ActivityTasks
import activity.DrawScheduler

import android.os.Trace

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.core.graphics.TypefaceCompatUtil
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.Lifecycle

import app.camera.compat.DispatchRunnable
import app.support.CameraLogger

import audio.AudioInput

import background.BackgroundTask

import holders.CameraSurfaceHolder

import capture.CaptureTask
import camera.SurfaceRequest as VideoInput

import clients.RegistryClient

import com.facebook.react.bridge.Arguments
import com.facebook.react.modules.devloading.DevLoadingModule
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.e0
import com.facebook.react.uimanager.f0_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.installations.FirebaseInstallations

import metadata.FontMetadataLoader

import encoding.EncoderTask
import camera.Timebase as OutputConfig

import enums.EnumUtil

import java.nio.MappedByteBuffer

import media.loader.HandlerHolder

import messaging.MessageChannel

import metadata.MetadataReader

import registry.RegistryEntry
import registry.RegistryKey

import session.Session
import session.SessionHandler
import session.SessionRequest
import session.SessionState

import store.HandlerStore

import stream.StreamState

import render.TextureSurfaceHost as SurfaceHost

import text.Labels

import tracing.TraceHelper

import typeface.TypefaceFactory

import video.AudioController
import video.RecordingController

import webview.compat.CompositeAdapter

/**
 * Runs one of several actions on [target]; [type] selects the action.
 */
class SwitchRunnable(
    val target: Any,
    val type: Int,
) : Runnable {

    /**
     * Always selects type 28 for a camera surface holder.
     */
    constructor(holder: CameraSurfaceHolder, isVideo: Boolean) : this(holder, 28)

    override fun run() {
        when (type) {
            0 -> (target as BackgroundTask).perform()

            1 -> {
                // Each listener's player has its video surface cleared before the texture and
                // surface are released, so no player still points at a released surface. If
                // `surface` is already null the listeners are left untouched. Both fields end as
                // null, so a second run releases nothing.
                val host = target as SurfaceHost
                val surface = host.surface
                surface?.let {
                    for (listener in host.listeners) {
                        listener.player.setVideoSurface(null)
                    }
                }
                val surfaceTexture = host.surfaceTexture
                surfaceTexture?.release()
                surface?.release()
                host.surfaceTexture = null
                host.surface = null
            }

            2 -> DevLoadingModule.b(target as DevLoadingModule)
            3 -> (target as CarouselLayoutManager).o0()
            4 -> (target as Session).close()

            // `released` is set before `update()` so the update sees the released state.
            5 -> {
                val state = target as SessionState
                state.released = true
                state.update()
            }

            6 -> (target as CaptureTask).execute()
            7 -> (target as EncoderTask).execute()

            // A null handler map shuts nothing down; otherwise each value is shut down as a
            // `SessionHandler`.
            8 -> {
                val values =
                    (target as HandlerHolder).handlers
                if (values != null) {
                    for (handler in values.values) {
                        (handler as SessionHandler).shutdown()
                    }
                }
            }

            // Same order as case 5: flag first, then `update()`.
            9 -> {
                val state = target as StreamState
                state.released = true
                state.update()
            }

            // Same as case 8, reading the map from a `HandlerStore`.
            10 -> {
                val values =
                    (target as HandlerStore).handlers
                if (values != null) {
                    for (handler in values.values) {
                        (handler as SessionHandler).shutdown()
                    }
                }
            }

            11 -> {
                val uiImplementation =
                    (target as UIManagerModule).getUIImplementation()
                uiImplementation.javaClass
            }

            12 -> {
                // Case 12 loads a font and builds a `MessageChannel` from its typeface and
                // metadata. The result goes to `onLoaded`, and any throwable to `onFailed`. Both
                // calls are made under `r.lock` and only if a callback is still set. `cleanUp()`
                // follows on both paths.
                val r = target as FontMetadataLoader

                synchronized(r.lock) {
                    // This returns from `run()` entirely, so no font is fetched when nobody is
                    // waiting.
                    if (r.callback == null) return
                }

                try {
                    val font = r.fetchFont()
                    val result = font.resultCode

                    if (result == 2) {
                        synchronized(r.lock) {
                        }
                    }

                    // Any code other than 0 fails, 2 included. For example, code 1 reaches
                    // `onFailed` with "fetchFonts result is not OK. (1)".
                    if (result != 0) {
                        throw RuntimeException(
                            "fetchFonts result is not OK. ($result)"
                        )
                    }

                    val create = try {
                        TraceHelper.level
                        // The outer trace section opened here is closed exactly once, at 362 on
                        // success or at 359 on a throw. The inner "createFromFontInfo" section is
                        // closed by its `finally`.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val provider = r.typefaceProvider
                        val context = r.context
                        provider.javaClass
                        val fonts = arrayOf(font)
                        TypefaceFactory.impl
                        Trace.beginSection(Labels.traceLabel("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceFactory.impl.createFromFontInfo(context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }

                        // The font file at `font.uri` is memory-mapped. A null buffer or null
                        // typeface aborts with "Unable to open file.".
                        val buffer =
                            TypefaceCompatUtil.mmap(
                                r.context,
                                null,
                                font.uri
                            ) as MappedByteBuffer?

                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }

                        // The "MetadataRepo.create" section is ended at 355 on success or at 352
                        // before rethrowing, never both.
                        val channel = try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MessageChannel(typeface, MetadataReader.read(buffer))
                        } catch (th: Throwable) {
                            TraceHelper.level
                            Trace.endSection()
                            throw th
                        }
                        Trace.endSection()
                        channel
                    } catch (th: Throwable) {
                        TraceHelper.level
                        Trace.endSection()
                        throw th
                    }
                    Trace.endSection()

                    synchronized(r.lock) {
                        r.callback?.onLoaded(create)
                    }

                    r.cleanUp()
                } catch (t: Throwable) {
                    synchronized(r.lock) {
                        val callback = r.callback
                        if (callback != null) {
                            callback.onFailed(t)
                        }
                    }
                    r.cleanUp()
                }
            }

            13 -> releaseAndCallStop()
            14 -> {
                // A cancelled retry does nothing. Otherwise it logs the attempt number and waits
                // for the recorder's pending release before running the type 15 `DispatchRunnable`
                // on the recorder's executor.
                val retry = (target as CameraSurfaceHolder).retry
                if (!retry.cancelled) {
                    CameraLogger.debug("Recorder", "Retry setupVideo #" + retry.attempt)
                    val recorder = retry.recorder
                    recorder.pendingRelease().addListener(
                        DispatchRunnable(
                            retry,
                            retry.input as VideoInput,
                            retry.output as OutputConfig,
                            15
                        ),
                        recorder.executor
                    )
                }
            }

            15 -> (target as RecordingController).finish()
            // Completes the request's future with a null value.
            16 -> ((target as SessionRequest).completer as Completer<*>).set(null)
            17 -> {
                // With resumed 0 and started 0, one run sends both ON_PAUSE and ON_STOP. With
                // resumed 0 and started 1, it sends only ON_PAUSE. `pauseSent` is set before
                // ON_PAUSE is dispatched, and `stopSent` only after ON_STOP.
                val owner = target as ProcessLifecycleOwner
                val resumed = owner.resumedCounter
                val registry = owner.registry
                // Pause is dispatched only when the resumed counter is 0; stop additionally requires
                // the started counter to be 0 and a pause already sent.
                if (resumed == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }

            // Reports failure to the adapter with a null result and an `IllegalArgumentException`.
            18 -> (target as CompositeAdapter).onComplete(
                null,
                IllegalArgumentException("gifId must not be blank")
            )

            19 -> (target as e0).a()
            20 -> (target as e0).a()
            21 -> (target as f0_2).a()
            22 -> (target as com.google.android.material.timepicker.e_2).m()
            23 -> FirebaseInstallations.d(target as FirebaseInstallations)
            24 -> {
                // Sends "peerConnectionOnRenegotiationNeeded" through the WebRTC module, with a
                // map whose "pcId" holds this connection's id.
                val connection = target as com.oney.WebRTCModule.PeerConnectionObserver
                connection.javaClass
                val createMap = Arguments.createMap()
                createMap.putInt("pcId", connection.id)
                connection.webRTCModule.sendEvent(
                    "peerConnectionOnRenegotiationNeeded",
                    createMap
                )
            }

            25 -> {
                val scheduler = target as DrawScheduler
                // The pending runnable runs at most once per posting and is cleared only after it
                // returns. If it throws, it stays set.
                val runnable = scheduler.pending
                if (runnable != null) {
                    runnable.run()
                    scheduler.pending = null
                }
            }

            26 -> ActivityTasks.dispatch(target as ActivityTasks)
            27 -> {
                val source = target as AudioInput

                // Ordinal 2 only logs a warning, and ordinal 1 sets state 1 and stops sending. Any
                // other ordinal does nothing.
                val state = EnumUtil.ordinal(source.state)

                when (state) {
                    2 -> {
                        CameraLogger.warn(
                            "AudioSource",
                            "AudioSource is released. Calling stop() is a no-op."
                        )
                    }
                    1 -> {
                        source.setState(1)
                        source.stopSending()
                    }
                }
            }
            28 -> {
                val holder = target as CameraSurfaceHolder
                holder.javaClass
            }

            else -> {
                // Negative types and types above 28 land here. The source is always marked active,
                // but sending starts only when its state is 2.
                val source = (target as AudioController).audioInput
                source.active = true
                if (source.state == 2) {
                    source.startSending()
                }
            }
        }
    }

    /**
     * Releases the registry entries for the client's keys, or for every
     * registered key when the client has none.
     */
    private fun releaseAndCallStop() {
        val client = target as RegistryClient
        // `prepare()` runs before the registry and keys are read.
        client.prepare()
        val registry = client.registry
        val keys = client.keys
        // The registry lock is held for the whole loop, so any code that also locks on
        // `registry.lock` cannot change `entries` between the check and the release.
        synchronized(registry.lock) {
            for (item in keys ?: registry.entries.keys) {
                val key = item as RegistryKey
                // Client keys missing from the registry are skipped. For example, keys [A, B] with
                // entries {A} release only A.
                if (registry.entries.containsKey(key)) {
                    registry.release(registry.entries[key] as RegistryEntry?)
                }
            }
        }
    }
}
