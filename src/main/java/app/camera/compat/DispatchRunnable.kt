/*
 * Wraps many unrelated deferred actions in one Runnable: kind picks a branch of run(), and the
 * target, argument and extra slots carry that branch's inputs, which run() casts back to the types
 * the branch expects. Constructors only fill kind and the slots; four of them fix the kind (1, 8,
 * 11 or 24) and the general one takes it as a parameter. The branches cover request cleanup, event
 * scheduling through a transport backend, camera observer removal, GL renderer setup that
 * completes a future, video encoder session setup and codec stop or flush, WebRTC track and
 * description events, audio callback registration and plugin calls. A slot holding the wrong type
 * for its kind is not caught when the object is built; it fails at the cast with
 * ClassCastException when run() executes.
 */
package app.camera.compat

import webview.compat.CompositeAdapter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.camera.video.internal.compat.Api29Impl
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.fragment.app.u0_2
import androidx.lifecycle.Observer as F_2
import audio.AudioRecorder
import audio.AudioStream
import audio.RecordingCallback
import builders.Copy
import camera.CameraInfo
import camera.StateObserver
import cameraimpl.SessionConfigBuilder as Pending
import cameraimpl.SessionConfigBuilder as PendingBase
import camera.ResultHolder
import camera.Timebase
import checks.Preconditions
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.modules.dialog.DialogModule
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.oney.WebRTCModule.LocalDescriptionObserver
import com.oney.WebRTCModule.MuteCheckTask
import com.oney.WebRTCModule.PeerConnectionObserver
import com.oney.WebRTCModule.SerializeUtils
import com.oney.WebRTCModule.TrackMuteUnmuteImpl
import com.oney.WebRTCModule.WebRTCModule
import retry.SetupRetry as RecorderSurfaceHandler
import androidx.concurrent.futures.CallbackToFutureAdapter as FutureFactory
import cameracore.DynamicRange
import core.Result
import camera.SurfaceRequest
import dialog.DialogFragmentHelper
import dualprocessing.DualSurfaceProcessor as Queue
import emoji.EmojiConfigLoader
import encoder.SurfaceInput as Codec
import encoder.Failure
import encoder.Holder
import encoder.Mode
import encoder.Registry
import encoder.EncoderImpl as Session
import encoder.SurfaceInput as TaskHandle
import encoder.StopNotifier
import encoding.Builder
import encoding.Sizer
import enums.EnumOrdinals
import analytics.ReportAction as EventTask
import events.ScheduleCallback
import fonts.FontConfigFactory
import media.Format
import concurrent.ListenableFuture as PendingResult
import handlers.OutputHandler
import holders.CameraSurfaceHolder
import image.EncodedImage
import imagecache.SplashHolder
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import java.io.Serializable
import java.util.HashMap
import java.util.Objects
import java.util.Timer
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import keys.CacheKey
import kotlin.jvm.internal.Ref
import loading.LoadCallback
import app.support.CameraLogger
import metadata.ExecutorLoadCallback
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver
import org.webrtc.RtpTransceiver
import org.webrtc.VideoTrack
import dispatch.Dispatcher as Controller
import player.Response as FormatEvaluation
import processing.DefaultSurfaceProcessor as Dispatcher
import processing.OutputConfig
import video.VideoEncoderSession
import profiles.ProfileConfigSupplier
import devicequirks.DeviceQuirkRegistry as DeviceQuirks
import video.SurfaceUpdateCallback as Cancel
import video.VideoRecorder as Recorder
import recorder.Sink
import recorder.Turn
import futures.FailedFuture as FailedResult
import futures.Futures as Results
import eventstore.EventStoreTask as ScheduleTask
import eventstore.DefaultScheduler as Scheduler
import app.threading.SerialExecutor
import tasks.RunnableTask
import app.tasks.StringFormat
import threads.ThreadUtil
import runtime.TransportContext as Event
import runtime.EventInternal as EventPayload
import wrappers.Wrapper

// Runnable that performs one of several tasks, selected by kind
class DispatchRunnable : Runnable {
    /**
     * Dispatches on kind with a when. Each branch casts target, argument and extra to its own
     * types, so the same slot means different things for different kinds. Kinds 0 to 28 have their
     * own branches, and every other value falls through to the last branch.
     */
    override fun run() {
        when (kind) {
            // Logs, then removes the future in extra from the monitor's request list. A future
            // that is not in the list leaves the list unchanged.
            0 -> {
                val requestMonitor = target as RequestMonitor
                val requestListener = argument as RequestListener?
                Log.d("RequestMonitor", "RequestListener " + requestListener + " done " + requestMonitor)
                (requestMonitor.requests as MutableList<Any?>).remove(extra as androidx.concurrent.futures.AbstractResolvableFuture<*>?)
            }
            // Looks up a backend by the event's backendName. The value that backend's send returns
            // is scheduled as a ScheduleTask together with the original event.
            1 -> {
                val event = argument as Event
                val transportName = event.backendName
                val payload = extra as EventPayload?
                val scheduler = target as Scheduler
                // The logger is read from the Scheduler class, not from this scheduler instance.
                val logger = Scheduler.logger
                // Any exception from lookup, send or scheduling is logged and handed to the
                // callback, which otherwise hears null once the event is scheduled.
                try {
                    // A null from lookup means no backend is registered under that name. In that
                    // case nothing is sent or scheduled, and the callback gets an
                    // IllegalArgumentException naming the transport.
                    val backend = scheduler.backendRegistry.lookup(transportName)
                    if (backend == null) {
                        val message = "Transport backend '$transportName' is not registered"
                        logger.warning(message)
                        // The exception is handed to the callback, not thrown.
                        callback!!.onSchedule(IllegalArgumentException(message))
                    } else {
                        val encoded = backend.send(payload)
                        scheduler.eventListener.schedule(ScheduleTask(scheduler, event, encoded, 0))
                        // The success report comes only after schedule returns, so a throw from
                        // send or schedule reaches the catch and never reaches this line.
                        callback!!.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Only e.message is logged, at warning level, without the stack trace.
                    logger.warning("Error scheduling event " + e.message)
                    callback!!.onSchedule(e)
                }
            }
            // A non-null target selects single-result delivery. When target is null, extra is
            // delivered as the result list, and that list may itself be null.
            2 -> {
                val result = target as Result?
                val resultHolder = argument as ResultHolder
                if (result != null) {
                    resultHolder.callback.onResult(result)
                } else {
                    resultHolder.callback.onResults(extra as List<Result>?)
                }
            }
            // Finds the first camera info whose id() equals the id in extra. If its lifecycle is
            // non-null, the observer in argument is removed from it; no match or a null lifecycle
            // ends the branch with no change. Every element must be a CameraInfo, because the
            // ClassCastException from the cast is not caught.
            3 -> {
                val cameraInfos = target as ArrayList<*>
                val k = argument as F_2<Any?>
                val id = extra as String?
                try {
                    val cameraInfo = cameraInfos.firstOrNull { (it as CameraInfo).id() == id } as CameraInfo?
                    if (cameraInfo != null) {
                        val lifecycle = cameraInfo.lifecycle()
                        if (lifecycle != null) {
                            lifecycle.removeObserver(k)
                            return
                        }
                    }
                    return
                } catch (ignored: IllegalArgumentException) {
                }
            }
            // Stores the format on the engine before the event is created and sent, so
            // pendingFormat is already set when sendEvent is called.
            4 -> {
                val controller = target as Controller
                val engine = controller.host.engine
                val format = argument as Format?
                engine.pendingFormat = format
                val handlerHolder = engine.controller
                val token = handlerHolder.createEvent()
                // The task built for event code 1017 reuses the token that createEvent returned,
                // together with the format and the evaluation in extra.
                handlerHolder.sendEvent(token, 1017, EventTask(token, format, extra as FormatEvaluation?, 0))
            }
            5 -> {
                val encodedImage = extra as EncodedImage
                val splashHolder = target as SplashHolder
                val pendingStore = splashHolder.pendingStore
                val key = argument as CacheKey
                // The finally block runs whether or not the cache write throws. The key is removed
                // from pendingStore together with this image, and the image is closed, so the
                // image must not be used after this branch.
                try {
                    splashHolder.writeToCache(key, encodedImage)
                } finally {
                    pendingStore.remove(key, encodedImage)
                    encodedImage.close()
                }
            }
            6 -> {
                val wrapper = target as Wrapper
                // With a null channel the safe call skips the send entirely. The method name and
                // arguments may be null, and the third argument is passed as null.
                wrapper.channel?.invokeMethod(argument as String?, extra as Serializable?, null)
            }
            7 -> {
                val bundle = argument as Bundle?
                val callback = extra as Callback?
                DialogModule.a(target as DialogFragmentHelper?, bundle, callback)
            }
            // Initialises the dispatcher's GL renderer for the requested dynamic range and
            // completes the completer in extra: with null on success, or with the RuntimeException
            // as a failure. Throwables that are not RuntimeException propagate out of run()
            // instead of reaching the completer.
            8 -> {
                val dynamicRange = argument as DynamicRange?
                val task = extra as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
                val dispatcher = target as Dispatcher
                try {
                    dispatcher.glRenderer.initialize(dynamicRange)
                    task.set(null)
                } catch (e: RuntimeException) {
                    task.setException(e)
                }
            }
            // Exactly one of the two runnables runs. The one in argument runs when the dispatcher
            // is released, and the one in extra runs otherwise.
            9 -> {
                if ((target as Dispatcher).released) {
                    (argument as Runnable).run()
                } else {
                    (extra as Runnable).run()
                }
            }
            // Both the output config and the map entry are cast as nullable, so the handler may
            // receive null for either.
            10 -> {
                (target as OutputHandler).handleOutput(argument as OutputConfig?, extra as Map.Entry<*, *>?)
            }
            // Same steps as kind 8, applied to the renderer of the Queue target. RuntimeException
            // goes to the completer, and anything else propagates.
            11 -> {
                val dynamicRange = argument as DynamicRange?
                val task = extra as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
                val queue = target as Queue
                try {
                    queue.glRenderer.initialize(dynamicRange)
                    task.set(null)
                } catch (e: RuntimeException) {
                    task.setException(e)
                }
            }
            // Same released-flag choice as kind 9, read from the Queue target instead of the
            // dispatcher.
            12 -> {
                if ((target as Queue).released) {
                    (argument as Runnable).run()
                } else {
                    (extra as Runnable).run()
                }
            }
            // Sets the shared flag and wakes one waiter while holding the lock. A waiter that
            // checks the flag under the same lock therefore cannot miss the signal.
            13 -> {
                val cond = argument as Ref.BooleanRef
                val signal = extra as Condition
                val lock = target as ReentrantLock
                // Condition.signal must be called while holding the lock the condition belongs to.
                // The unlock in finally releases the lock even if signal throws.
                lock.lock()
                try {
                    // The flag check makes repeat runs harmless. With two runs, the first flips
                    // false to true and signals, and the second sees true and does nothing.
                    if (!cond.element) {
                        cond.element = true
                        signal.signal()
                    }
                } finally {
                    lock.unlock()
                }
            }
            // Builds the font config from the loader's context on the thread running this task.
            14 -> {
                val configLoader = target as EmojiConfigLoader
                val listener = argument as LoadCallback
                val executor = extra as ThreadPoolExecutor
                try {
                    // A null result becomes a RuntimeException here, so a missing font provider
                    // takes the same failure path as any other throw.
                    val result = FontConfigFactory.create(configLoader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = result.loader
                    // The executor is assigned inside the loader's lock, so code that synchronises
                    // on that lock sees the new executor.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    // Load results reach the listener through ExecutorLoadCallback, which wraps
                    // both the listener and the executor.
                    result.loader.load(ExecutorLoadCallback(listener, executor))
                } catch (t: Throwable) {
                    // On any failure the listener hears the Throwable and the executor is shut
                    // down. In the shown code the success path leaves the executor running.
                    listener.onFailed(t)
                    executor.shutdown()
                }
            }
            // Configures a new video encoder session for the surface request in argument. Nothing
            // is configured, and only a warning is logged, when the request is already serviced or
            // when the current session exists in state 1 or 3, already holds this request, and the
            // recorder cannot reconfigure.
            15 -> {
                val handler = target as RecorderSurfaceHandler
                val sr = argument as SurfaceRequest
                val timebase = extra as Timebase?
                run {
                    if (!sr.isServiced()) {
                        val currentSession = handler.recorder.encoderSession
                        // Session states are compared by ordinal. Ordinals 0, 2 and 4 always go on
                        // to configure, 1 and 3 go on unless the early exit below applies, and any
                        // other ordinal throws IllegalStateException out of run().
                        when (EnumOrdinals.ordinal(currentSession.state)) {
                            0, 2, 4 -> {
                            }
                            1, 3 -> {
                                // The current session already holds this request and may not be replaced
                                if (currentSession.surfaceRequest === sr && !handler.recorder.canReconfigure()) {
                                    return@run
                                }
                            }
                            else -> throw IllegalStateException(
                                "State " + StringFormat.describe(currentSession.state) + " is not handled"
                            )
                        }

                        val recorder = handler.recorder
                        // A new session is always built here, and the current one is replaced
                        // below rather than reused.
                        val newVideoEncoderSession = VideoEncoderSession(recorder.encoderFactory,
                            recorder.sequentialExecutor, recorder.executor)
                        val profile = Recorder.profilesFor(handler.recorder.capabilities)
                        val dynamicRange = sr.dynamicRange
                        // Encoder parameters come from the request's dynamic range, the recorder's
                        // profiles and its media spec. Their profile decides which config supplier
                        // is used.
                        val encoderParams = Builder.resolve(dynamicRange, profile, handler.recorder.mediaSpec)
                        val videoProfile = profile.videoProfile
                        val resolution = sr.resolution
                        val frameRateRange = sr.frameRateRange
                        val codecProfile = encoderParams.profile
                        // With a codec profile, ProfileConfigSupplier also receives that profile.
                        // Without one, Sizer builds the config from the same remaining inputs.
                        val encoderConfigSupplier =
                            if (codecProfile != null) {
                                ProfileConfigSupplier(encoderParams.mimeInfo, timebase,
                                    videoProfile, resolution, codecProfile, dynamicRange, frameRateRange)
                            } else {
                                Sizer(encoderParams.mimeInfo, timebase,
                                    videoProfile, resolution, dynamicRange, frameRateRange)
                            }

                        var encoderConfig = encoderConfigSupplier.get()

                        val forceDefaultDataSpace =
                            handler.recorder.forceDefaultDataSpace
                        // Only an unspecified data space can be replaced. It is replaced when the
                        // recorder forces the default data space and the
                        // MediaCodecDefaultDataSpaceQuirk is present on this device; otherwise the
                        // supplied config is used as it is.
                        if (
                            encoderConfig.dataSpace === Mode.unspecified) {
                            val mediaCodecDefaultDataSpaceQuirk = DeviceQuirks.quirks.get(
                                MediaCodecDefaultDataSpaceQuirk::class.java) as MediaCodecDefaultDataSpaceQuirk?
                            if (
                                forceDefaultDataSpace && mediaCodecDefaultDataSpaceQuirk != null) {
                                // Use the codec's default data space when the quirk applies.
                                val newEncoderMode = Mode.codecDefault
                                // The builder copies every field of the supplied config so that
                                // only the data space differs in the rebuilt config.
                                val b = Copy()
                                b.mimeType = encoderConfig.mimeType
                                b.profile = encoderConfig.profile
                                b.inputTimebase = encoderConfig.inputTimebase
                                b.resolution = encoderConfig.resolution
                                b.colorFormat = encoderConfig.colorFormat
                                b.dataSpace = encoderConfig.dataSpace
                                b.frameRate = encoderConfig.frameRate
                                b.captureFrameRate = encoderConfig.captureFrameRate
                                b.iFrameInterval = encoderConfig.iFrameInterval
                                b.bitrate = encoderConfig.bitrate
                                // Overrides the data space copied a few lines above; every other
                                // field keeps its supplied value.
                                b.dataSpace = newEncoderMode
                                encoderConfig = b.build()
                            }
                        }
                        // The recorder keeps the chosen config before the new session is
                        // configured.
                        handler.recorder.encoderConfig = encoderConfig
                        val vesFuture: PendingResult
                        // Only a session in state 0 is configured. Any other state produces an
                        // already failed future carrying IllegalStateException, and nothing is
                        // configured.
                        if (EnumOrdinals.ordinal(newVideoEncoderSession.state) != 0) {
                            val throwable =
                                IllegalStateException("configure() shouldn't be called in ".plus(
                                    StringFormat.describe(newVideoEncoderSession.state)))
                            vesFuture = FailedResult(throwable, 1)
                        } else {
                            // State 2 and the request are stored on the session before the futures
                            // that are handed this session are created.
                            newVideoEncoderSession.state = 2
                            newVideoEncoderSession.surfaceRequest = sr
                            CameraLogger.debug("VideoEncoderSession", "Create VideoEncoderSession: " + newVideoEncoderSession)
                            // The surface and release futures come from Turn tasks 0 and 1 on the
                            // session. The configure future comes from a ScheduleTask of kind 8
                            // holding the request and the config.
                            newVideoEncoderSession.surfaceFuture = FutureFactory.getFuture(Turn(newVideoEncoderSession, 0))
                            newVideoEncoderSession.releaseFuture = FutureFactory.getFuture(Turn(newVideoEncoderSession, 1))
                            val configureFuture = FutureFactory.getFuture(ScheduleTask(newVideoEncoderSession, sr, encoderConfig, 8))
                            // The CompositeAdapter callback runs on the session's executor. That
                            // executor is cast to SerialExecutor, so it must be one.
                            Results.addCallback(configureFuture, CompositeAdapter(newVideoEncoderSession, 25),
                                newVideoEncoderSession.executor as SerialExecutor)
                            // The recorder gets a wrapper that does not pass cancellation back, so
                            // cancelling vesFuture leaves configureFuture running.
                            vesFuture = Results.nonCancellationPropagating(configureFuture)
                        }
                        val currentRecorder = handler.recorder
                        // The new session replaces the current one even when its future has
                        // already failed. The outcome reaches CameraSurfaceHolder on the
                        // recorder's sequential executor.
                        currentRecorder.encoderSession = newVideoEncoderSession
                        Results.addCallback(vesFuture, CameraSurfaceHolder(handler,
                            newVideoEncoderSession, 26, false), currentRecorder.sequentialExecutor)
                        // This return leaves run() entirely, so the warning below is logged only
                        // for the skipped cases.
                        return
                    }
                }
                CameraLogger.warn("Recorder",
                    "Ignore the SurfaceRequest " + sr + " isServiced: " + sr.isServiced() + " " +
                        "VideoEncoderSession: " + handler.recorder.encoderSession + " has been configured with a persistent in-progress recording.")
            }
            16 -> {
                // Throws if the branch is not on the main thread, before any state changes.
                Preconditions.checkState(
                    ThreadUtil.isMainThread(),
                    "Surface update cancellation should only occur on main thread."
                )
                (target as AtomicBoolean).set(true)
                // The cancellation flag in target is set to true before the callback is taken out
                // of the lists.
                val updateCallback = extra as Cancel?
                val surfaceUpdate: PendingBase = argument as Pending
                (surfaceUpdate.captureConfigBuilder.cameraCaptureCallbacks as ArrayList<Any?>).remove(updateCallback)
                surfaceUpdate.callbacks.remove(updateCallback)
            }
            17 -> {
                val container = target as ViewGroup
                val token = extra as androidx.fragment.app.e_2
                // endViewTransition releases the container's hold on a view it kept during a
                // transition, which lets a pending removal of that view finish.
                container.endViewTransition(argument as View?)
                token.c.a.c(token)
            }
            18 -> {
                val transition = extra as androidx.fragment.app.p_2
                val inFragment = (target as androidx.fragment.app.F0_2).c
                val outFragment = (argument as androidx.fragment.app.F0_2).c
                val newInstance = u0_2.a
                if (transition.o) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            19 -> {
                val t = target as PeerConnectionObserver
                val receiver = argument as RtpReceiver
                val mediaStreams = extra as Array<MediaStream>
                // Finds the transceiver by matching receiver ids. If none matches, the branch
                // changes nothing and sends no event.
                var transceiver: RtpTransceiver? = null
                var transceivers: Iterable<RtpTransceiver> = t.peerConnection.transceivers
                for (trs in transceivers) {
                    if (Objects.equals(trs.receiver.id(), receiver.id())) {
                        transceiver = trs
                        break
                    }
                }

                if (transceiver != null) {
                    var track: MediaStreamTrack = receiver.track()
                    val trackId: String = track.id()
                    // A track id already in remoteTracks is not set up again, but an event is still sent
                    // for the new streams.
                    if (t.remoteTracks.containsKey(trackId).not()) {
                        // Only video tracks get a mute adapter. Audio tracks are only recorded in
                        // remoteTracks.
                        if (track.kind() == "video") {
                            val m = t.videoTrackAdapters
                            val videoTrack = track as VideoTrack
                            val videoTrackId = videoTrack.id()
                            // An adapter already registered under this id is kept and a warning is
                            // logged. The track is still put in remoteTracks afterwards.
                            if ((m.adapters as HashMap<Any?, Any?>).containsKey(videoTrackId)) {
                                Log.w("F8.m", "Attempted to add adapter twice for track ID: $videoTrackId")
                            } else {
                                val e2 = TrackMuteUnmuteImpl(m, videoTrackId)
                                Log.d("F8.m", "Created adapter for $videoTrackId")
                                (m.adapters as HashMap<Any?, Any?>).put(videoTrackId, e2)
                                // The adapter is attached to the video track as a sink, and a mute
                                // check is then scheduled unless the adapter is already disposed.
                                videoTrack.addSink(e2)
                                if (e2.disposed.not()) {
                                    // Under the adapter's monitor, any earlier mute task is
                                    // cancelled before the new one is stored, so this code leaves
                                    // only the newest task active. The task first runs after 3000
                                    // ms and then repeats every 1500 ms.
                                    synchronized(e2) {
                                        e2.emitMuteTask?.cancel()
                                        val d = MuteCheckTask(e2)

                                        e2.emitMuteTask = d
                                        (m.timer as Timer).schedule(d, 3000L, 1500L)
                                    }
                                }
                            }
                        }
                        t.remoteTracks.put(trackId, track)
                    }

                    val stateChange = Arguments.createMap()
                    val stateArray = Arguments.createArray()

                    // Each stream keeps one tag across events: an existing tag for the stream id
                    // is reused, and otherwise a random UUID is created and stored.
                    for (mediaStream in mediaStreams) {
                        var tag = t.streamReactTags[mediaStream.id] as String?
                        if (tag == null) {
                            tag = UUID.randomUUID().toString()
                            t.streamReactTags[mediaStream.id] = tag
                        }

                        // remoteStreams is keyed by tag, not by stream id.
                        t.remoteStreams[tag] = mediaStream
                        val pcId = t.id
                        val mediaStreamMap = Arguments.createMap()
                        mediaStreamMap.putString("streamId", mediaStream.id)
                        mediaStreamMap.putString("streamReactTag", tag)

                        // In each stream's tracks array, video tracks are listed before audio
                        // tracks.
                        val tracksArray = Arguments.createArray()
                        for (track2 in mediaStream.videoTracks) {
                            tracksArray.pushMap(SerializeUtils.serializeTrack(pcId, track2))
                        }
                        for (audioTrack in mediaStream.audioTracks) {
                            tracksArray.pushMap(SerializeUtils.serializeTrack(pcId, audioTrack))
                        }
                        mediaStreamMap.putArray("tracks", tracksArray)
                        stateArray.pushMap(mediaStreamMap)
                    }

                    stateChange.putArray("streams", stateArray)
                    stateChange.putMap("receiver", SerializeUtils.serializeReceiver(t.id, receiver))
                    // getNextTransceiverId is called once for each event sent.
                    stateChange.putInt("transceiverOrder", t.getNextTransceiverId())
                    stateChange.putMap("transceiver", SerializeUtils.serializeTransceiver(t.id, transceiver))
                    stateChange.putInt("pcId", t.id)

                    // The event is sent even when mediaStreams is empty; in that case the streams
                    // array is empty.
                    t.webRTCModule.sendEvent("peerConnectionOnTrack", stateChange)
                }
            }
            20 -> {
                WebRTCModule.y(target as WebRTCModule, argument as String?, extra as ReadableArray?)
            }
            // Resolves the promise in extra with the local description and the transceiver info.
            21 -> {
                val observer = target as LocalDescriptionObserver
                val event = Arguments.createMap()
                val resultMap = Arguments.createMap()
                val peerConnection = argument as PeerConnection
                val localDescription = peerConnection.localDescription
                // Without a local description, sdpInfo is an empty map, and the promise is still
                // resolved.
                if (localDescription != null) {
                    event.putString("type", localDescription.type.canonicalForm())
                    event.putString("sdp", localDescription.description)
                }
                resultMap.putMap("sdpInfo", event)
                resultMap.putArray("transceiversInfo", WebRTCModule.getTransceiversInfo(observer.id, peerConnection))
                (extra as Promise).resolve(resultMap)
            }
            // The callback and its executor can only be set while the recorder's state has ordinal
            // 0. Ordinals 1 and 2 throw AssertionError, and any other ordinal returns without
            // changing anything.
            22 -> {
                val audioRecorder = target as AudioRecorder
                val state = EnumOrdinals.ordinal(audioRecorder.state)
                if (state != 0) {
                    if (state == 1 || state == 2) {
                        throw AssertionError("The audio recording callback must be registered before the audio " + "source is started.")
                    }
                } else {
                    audioRecorder.callbackExecutor = argument as SerialExecutor?
                    audioRecorder.callback = extra as CameraSurfaceHolder?
                }
            }
            // The stream must not be started, and must not be released, before the callback is
            // set. Both checks run before any field changes.
            23 -> {
                val streamLegacy = (target as AudioStream).legacyStream
                val sink = argument as Sink?
                val sinkExecutor = extra as SerialExecutor?
                Preconditions.checkState(!streamLegacy.started.get(), "AudioStream can not be started when setCallback.")
                streamLegacy.checkNotReleased()
                streamLegacy.callback = sink
                streamLegacy.callbackExecutor = sinkExecutor
                // On Android Q and later, any existing recording callback is unregistered and then
                // registered again with the new executor. The callback object is created only when
                // none exists, so the same object is reused.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val listener = streamLegacy.recordingCallback
                    if (listener != null) {
                        Api29Impl.unregisterAudioRecordingCallback(streamLegacy.audioRecord, listener)
                    }
                    if (streamLegacy.recordingCallback == null) {
                        streamLegacy.recordingCallback = RecordingCallback(streamLegacy)
                    }
                    Api29Impl.registerAudioRecordingCallback(streamLegacy.audioRecord, sinkExecutor, streamLegacy.recordingCallback)
                }

            }
            24 -> {
                // Wraps the message and cause into a Failure and reports it to the holder; either
                // may be null.
                val failure = Failure(argument as String?, extra as Throwable?)
                (target as Holder).onFailure(failure)
            }
            25 -> {
                val session = target as Session
                val inputBuffers = argument as ArrayList<*>
                val notifier = extra as Runnable
                // State 8 skips every codec call, but the notifier and the state handling below
                // still run.
                if (session.state != 8) {
                    if (inputBuffers.isEmpty().not()) {
                        CameraLogger.debug(session.tag, "encoded data and input buffers are returned")
                    }
                    // Flush or stop is chosen only for a Codec input that is not force-stopped on
                    // a device without the StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.
                    // Every other case stops the codec.
                    if (session.input is Codec && !session.forceStop &&
                        DeviceQuirks.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java) == null
                    ) {
                        if (session.stopPreferred) {
                            CameraLogger.debug(session.tag, "mMediaCodec.stop()")
                            session.mediaCodec.stop()
                        } else {
                            CameraLogger.debug(session.tag, "mMediaCodec.flush()")
                            session.mediaCodec.flush()
                        }
                        // A flushed codec is marked handled so reset below is skipped; a stopped
                        // one still needs the reset before it can start again.
                        session.codecHandled = !session.stopPreferred
                    } else {
                        CameraLogger.debug(session.tag, "mMediaCodec.stop()")
                        session.mediaCodec.stop()
                    }
                }
                // The notifier runs after the codec call and before any state change.
                notifier.run()
                val state = session.state
                // State 7 releases the session. Any other state resets the codec unless
                // codecHandled is set, moves to state 1, and starts again for states 5 and 6,
                // pausing afterwards for 6. For example, a session in state 6 whose codec was just
                // flushed skips the reset, goes to 1, starts and then pauses.
                if (state == 7) {
                    session.release()
                } else {
                    if (!session.codecHandled) {
                        session.reset()
                    }
                    session.setState(1)
                    if (state == 5 || state == 6) {
                        session.start()
                        if (state == 6) {
                            session.pause()
                        }
                    }
                }
            }
            26 -> {
                // Registers the listener with its executor, then immediately posts the latest
                // state on that executor, so a new listener learns the current state without
                // waiting for a change. Registering the same listener again replaces its executor.
                val registry = target as Registry
                val listeners = registry.listeners
                val listener = argument as StateObserver
                val executor = extra as Executor
                listeners[listener] = executor
                val latestState = registry.latestState
                executor.execute(RunnableTask(17, listener, latestState))
            }
            27 -> {
                val executor = argument as Executor?
                val consumer = extra as Holder?
                val videoEncoderSession = (target as TaskHandle).encoder
                // Nothing is posted once the encoder is in state 8.
                if (videoEncoderSession.state != 8) {
                    try {
                        // A null consumer or executor throws NullPointerException, which this
                        // branch does not catch. Only a RejectedExecutionException from the
                        // executor is caught and logged.
                        Objects.requireNonNull(consumer)
                        executor!!.execute(StopNotifier(consumer,
                            1))
                    } catch (ree: RejectedExecutionException) {
                        CameraLogger.error(videoEncoderSession.tag, "Unable to post to the supplied executor.", ree)
                    }
                }
            }
            28 -> {
                FlutterFirebaseCorePlugin.n(
                    target as FlutterFirebaseCorePlugin,
                    argument as FirebaseApp,
                    extra as TaskCompletionSource<Any?>
                )
            }
            else -> {
                // Every kind not handled above, including negative values and values over 28,
                // lands here. Unless the slots happen to hold these types, the casts throw
                // ClassCastException.
                FlutterFirebaseMessagingPlugin.p(
                    target as FlutterFirebaseMessagingPlugin,
                    argument as Map<*, *>,
                    extra as TaskCompletionSource<Any?>
                )
            }
        }
    }

    /**
     * Selects the branch of run(). A constructor sets it once, and it never changes.
     */
    @JvmField
    val kind: Int
    /**
     * target, argument and extra are untyped slots whose meaning depends on kind. run() casts
     * them, so they must match the types the chosen branch expects.
     */
    @JvmField
    val target: Any?
    @JvmField
    val argument: Any?
    @JvmField
    val extra: Any?
    // Kind 1 tells it whether the event was scheduled.
    private var callback: ScheduleCallback? = null

    /**
     * Kind 1 needs this constructor because its branch requires a non-null callback. The event
     * goes to argument and the payload to extra.
     */
    constructor(scheduler: Scheduler?, event: Event?, callback: ScheduleCallback?, payload: EventPayload?) {
        this.kind = 1
        this.target = scheduler
        this.argument = event
        this.extra = payload
        this.callback = callback
    }

    /**
     * Kind 8: run() completes this completer with null, or with a RuntimeException from renderer
     * initialisation.
     */
    constructor(dispatcher: Dispatcher?, dynamicRange: DynamicRange?, task: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<*>?) {
        this.kind = 8
        this.target = dispatcher
        this.argument = dynamicRange
        this.extra = task
    }

    /**
     * Kind 11: same slot layout as kind 8, with the Queue as target.
     */
    constructor(queue: Queue?, dynamicRange: DynamicRange?, task: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<*>?) {
        this.kind = 11
        this.target = queue
        this.argument = dynamicRange
        this.extra = task
    }

    /**
     * The message goes to argument and the cause to extra, matching the Failure that run() builds
     * for kind 24.
     */
    constructor(errorHolder: Holder?, index: Int, message: String?, cause: Throwable?) {
        this.kind = 24
        this.target = errorHolder
        this.argument = message
        this.extra = cause
    }

    /**
     * General constructor: kind comes last here but is the first field. callback stays null, so
     * kind 1 should not be built through this constructor.
     */
    constructor(target: Any?, argument: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.extra = extra
    }
}
