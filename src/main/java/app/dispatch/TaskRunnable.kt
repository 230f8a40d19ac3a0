/*
 * Packs many small deferred actions into one Runnable. The constructor stores a kind code, a
 * target and an argument, and run() switches on the kind, casts both values and performs one
 * action. The actions cover several areas: handing surfaces between SurfaceTexture hosts and GL
 * processors, recording and observer bookkeeping, session history, and scheduling. Others forward
 * WebRTC peer-connection callbacks to JavaScript as React Native bridge events. No state is kept
 * between runs. The kind must match the runtime types of target and argument, or run() throws
 * ClassCastException when it executes.
 */
package app.dispatch

import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.media.ImageWriter
import android.os.Process
import android.view.Surface
import app.threading.SerialExecutor
import callbacks.SwitchCallback
import camera.CameraConfig
import camera.OutputEvent
import camera.SurfaceRequest as StreamSurfaceRequest
import capture.CameraConfigHolder
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.giphy.sdk.analytics.models.Session
import com.oney.WebRTCModule.CameraCaptureController
import com.oney.WebRTCModule.DataChannelWrapper
import com.oney.WebRTCModule.PeerConnectionObserver
import com.oney.WebRTCModule.VideoTrackConsumer
import com.oney.WebRTCModule.WebRTCModule
import dual.DualInputSurfaceReleaser
import dual.DualSurfaceProcessor
import effects.EffectSurfaceProcessor
import effects.GlRenderer
import effects.InputSurfaceReleaser
import effects.PendingCapture
import effects.ProcessorOutput
import executors.ExecutorBundle
import features.FeatureGroup
import java.util.function.Consumer as EventConsumer
import opengl.GlUtils as GlChecks
import imaging.ImageReleaseHandler
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import jobs.WorkItem
import listeners.OutputReleaseListener
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.PeerConnection.IceConnectionState
import org.webrtc.PeerConnection.IceGatheringState
import org.webrtc.PeerConnection.PeerConnectionState
import org.webrtc.PeerConnection.SignalingState
import org.webrtc.RtpReceiver
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack
import pipeline.LiveObserverRegistry
import pipeline.ObserverRegistry
import app.tasks4.AudioUtil as Env
import analytics.StringEvent as StringEventNotifier
import player.SurfaceListener
import recording.RecordEvent
import recording.RecordingController
import recording.RecordingListenerHolder
import recording.SourceObserver
import recording.VideoOutput
import render.TextureSurfaceHost
import sessions.SessionStore
import tasks.IndexedTask
import util.ListUtils
import widgets.IconView
import work.WorkScheduler

/**
 * Nothing is checked at construction. A wrong target or argument for the given kind only fails
 * once run() is called, so the builder of each instance must pair them correctly.
 */
class TaskRunnable(
  val kind: Int,
  val target: Any?,
  val argument: Any?,
) : Runnable {
  /**
   * Each branch reads only its own target and argument. Any kind outside the named codes, for
   * example 29 or -1, reaches the final else branch, which treats target as a VideoTrackConsumer
   * and argument as a VideoTrack.
   */
  @Suppress("LongMethod", "CyclomaticComplexMethod", "UNCHECKED_CAST")
  override fun run() {
    when (kind) {
      SEND_STRING_EVENT -> {
        target as PlaybackEventRelay
        val collector = target.owner.player.analyticsCollector
        // The event time is read once and used twice, both as the sendEvent time and inside the
        // event object, so both carry the same moment.
        val eventTime = collector.currentEventTime()
        // A null string is not replaced and is passed through to the event as null.
        val value = argument as String?
        collector.sendEvent(eventTime, 1019, StringEventNotifier(eventTime, value, 1))
      }

      SET_ICON -> {
        target as IconView
        target.setIcon(argument as Drawable?)
      }

      SURFACE_TEXTURE_AVAILABLE -> {
        target as TextureSurfaceHost
        // The old texture and surface are captured before the fields are overwritten, so they can
        // still be released after the listeners switch over.
        val oldTexture = target.surfaceTexture
        val oldSurface = target.surface
        val newTexture = argument as SurfaceTexture
        val newSurface = Surface(newTexture)
        target.surfaceTexture = newTexture
        target.surface = newSurface
        // Every listener's player is pointed at the new surface before the old pair is released,
        // so no player is left holding a surface that has already been released.
        for (listener in target.listeners as CopyOnWriteArrayList<SurfaceListener>) {
          listener.player.setVideoSurface(newSurface)
        }
        // On the first call no earlier texture or surface is stored, and the ?. calls skip the
        // release.
        oldTexture?.release()
        oldSurface?.release()
      }

      IMAGE_RELEASED -> {
        target as ImageReleaseHandler
        target.onImageReleased(argument as ImageWriter?)
      }

      RUN_AT_BACKGROUND_PRIORITY -> {
        val work = argument as Runnable
        try {
          // setThreadPriority applies to the calling thread, so this work and anything run later
          // on the same thread stay at background priority, because the priority is not restored
          // afterwards.
          Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        } catch (e: Throwable) {
          // Lowering the priority is best effort only.
        }
        // The work runs even when the priority change threw.
        work.run()
      }

      ADD_PENDING_CAPTURE -> {
        target as EffectSurfaceProcessor
        // A null argument is added to pendingCaptures as is.
        target.pendingCaptures.add(argument as PendingCapture?)
      }

      ADD_EFFECT_OUTPUT -> {
        target as EffectSurfaceProcessor
        val executor = target.glExecutor
        val output = argument as ProcessorOutput?
        val surface = output!!.acquireSurface(executor, OutputReleaseListener(1, target, output))
        target.glRenderer.registerOutputSurface(surface)
        // Keyed by the output, so that output's surface can later be looked up.
        target.outputSurfaces.put(output, surface)
      }

      PROVIDE_EFFECT_INPUT -> {
        val hostRef = target as EffectSurfaceProcessor
        // The counter is raised before the two checks below, so it is already incremented if
        // either check throws.
        hostRef.inputSurfaceCount++

        val surfaceState = hostRef.glRenderer
        // Both checks run before any SurfaceTexture is created on the renderer's texture name: the
        // renderer's initialized flag is checked against true, and its GL thread is checked.
        GlChecks.checkInitialized(surfaceState.initialized as AtomicBoolean, true)
        GlChecks.checkGlThread(surfaceState.glThread as Thread)

        val textureName = surfaceState.textureName

        // The SurfaceTexture wraps the renderer's existing texture name, so frames queued to the
        // surface land in that GL texture.
        val previewTexture = SurfaceTexture(textureName)
        val cfg = argument as StreamSurfaceRequest?
        val previewSize = cfg!!.resolution
        // The buffers take the requested resolution. For example, a 1920x1080 request gives
        // 1920x1080 buffers unless the producer sets its own size.
        previewTexture.setDefaultBufferSize(previewSize.width, previewSize.height)

        val previewSurface = Surface(previewTexture)

        // Info updates for this request reach a SwitchCallback of kind 12, bound to the processor
        // and the request, and run on the GL executor.
        val infoListener = SwitchCallback(12, hostRef, cfg)
        val executor = hostRef.glExecutor
        cfg.setInfoListener(executor, infoListener)

        // The releaser keeps the processor, the request, the texture and the surface together, and
        // is handed to provideSurface with the GL executor.
        val removeTask =
          InputSurfaceReleaser(
            hostRef,
            cfg,
            previewTexture,
            previewSurface,
          )
        cfg.provideSurface(previewSurface, executor, removeTask)

        // The frame listener is attached last, after the surface has been provided. Its callbacks
        // arrive on the processor's GL handler.
        previewTexture.setOnFrameAvailableListener(hostRef, hostRef.glHandler)
      }

      SEND_OUTPUT_EVENT -> {
        val output = target as ProcessorOutput
        // The AtomicReference is read when the task runs, so the listener stored at dispatch time
        // gets the event, not the one present when the task was built.
        val listener = (argument as AtomicReference<*>).get() as EventConsumer<OutputEvent>
        listener.accept(OutputEvent(output))
      }

      PROVIDE_DUAL_INPUT -> {
        target as DualSurfaceProcessor
        target.inputSurfaceCount++

        val cfg = argument as StreamSurfaceRequest?
        val surfaceState = target.glRenderer
        GlChecks.checkInitialized(surfaceState.initialized as AtomicBoolean, true)
        GlChecks.checkGlThread(surfaceState.glThread as Thread)

        // forThumbnail selects both which renderer texture the new SurfaceTexture wraps and which
        // processor field keeps it.
        val forThumbnail = cfg!!.forThumbnail
        val textureName =
          if (forThumbnail) surfaceState.thumbnailTextureName else surfaceState.streamTextureName

        val previewTexture = SurfaceTexture(textureName)
        val previewSize = cfg.resolution
        previewTexture.setDefaultBufferSize(previewSize.width, previewSize.height)

        val previewSurface = Surface(previewTexture)
        val removeTask = DualInputSurfaceReleaser(target, previewTexture, previewSurface)
        cfg.provideSurface(previewSurface, target.glExecutor, removeTask)

        // Only the stream texture gets a frame-available listener. The thumbnail texture is stored
        // without one, so only stream frames trigger the processor's callback.
        if (forThumbnail) {
          target.thumbnailTexture = previewTexture
        } else {
          target.streamTexture = previewTexture
          previewTexture.setOnFrameAvailableListener(target, target.glHandler)
        }
      }

      ADD_DUAL_OUTPUT -> {
        target as DualSurfaceProcessor
        val executor = target.glExecutor
        val output = argument as ProcessorOutput?
        val surface = output!!.acquireSurface(executor, OutputReleaseListener(2, target, output))
        target.glRenderer.registerOutputSurface(surface)
        target.outputSurfaces.put(output, surface)
      }

      ADD_SESSION -> {
        target as SessionStore
        val session = argument as Session?
        val sessions = target.sessions as LinkedList<Session?>
        // A session already in the list is left where it is, and persist() is not called.
        if (!sessions.contains(session)) {
          // The newest session goes to the front. If the list already held 10, the 11th entry
          // makes the loop remove whatever ListUtils.lastItem returns until the size is back to
          // 10.
          sessions.addFirst(session)
          while (sessions.size > 10) {
            sessions.remove(ListUtils.lastItem(sessions))
          }
          // Persisting happens only when the list actually changed.
          target.persist()
        }
      }

      READ_FEATURE_CONFIG -> {
        val set = HashSet<Any?>()
        val feature = target as FeatureGroup?
        if (feature != null) {
          set.addAll(feature.items)
        }
        val settings = (argument as CameraConfigHolder).config as CameraConfig
      }

      EXEC -> {
        // The runnable is handed to the SerialExecutor rather than run on this thread.
        val task = argument as Runnable?
        (target as SerialExecutor).execute(task)
      }

      // A null RecordEvent is forwarded to the listener as is.
      SEND_RECORD_EVENT -> (target as RecordingListenerHolder).eventListener.accept(argument as RecordEvent?)

      CHECK_ACTIVE_SOURCE -> {
        val controller = target as RecordingController
        // The comparison is by reference. The change handler runs only if argument is still the
        // same object held as activeSource when the task runs, and a source replaced in the
        // meantime is ignored.
        if (argument === controller.activeSource) {
          controller.handleSourceChange()
        }
      }

      REMOVE_SOURCE_OBSERVER -> {
        target as SourceObserver
        val registry: ObserverRegistry = argument as LiveObserverRegistry
        (registry.source.callbacks as ArrayList<Any?>).remove(target)
        registry.observers.remove(target)
      }

      UPDATE_OUTPUT_SURFACE -> {
        // The renderer's outputTarget must be a VideoOutput. A null surface is passed to
        // updateSurface unchanged.
        val output = (target as GlRenderer).outputTarget as VideoOutput
        output.surfaceSink.updateSurface(argument as Surface?)
      }

      SCHEDULE_WORK_ITEM -> {
        val scheduler = target as WorkScheduler
        // A null item is still wrapped in an IndexedTask of kind 18 and submitted.
        val item = argument as WorkItem?
        scheduler.dispatcher.backgroundExecutor.execute(IndexedTask(item, 18))
      }

      SET_CAPTURE_CONSTRAINTS -> {
        val info = target as CameraCaptureController
        val deviceParams = argument as ReadableMap?
        info.constraints = deviceParams
        info.width = deviceParams!!.getInt("width")
        info.height = deviceParams.getInt("height")
        info.frameRate = deviceParams.getInt("frameRate")
      }

      SEND_TRACK_REMOVED -> {
        target as PeerConnectionObserver
        // The payload carries the connection id as pcId and the receiver's id, so JS can tell
        // which track left which connection.
        val params = Arguments.createMap()
        params!!.putInt("pcId", target.id)
        val receiverId = (argument as RtpReceiver).id()
        params.putString("receiverId", receiverId)
        target.webRTCModule.sendEvent("peerConnectionOnRemoveTrack", params)
      }

      SEND_DATA_CHANNEL_OPENED -> {
        target as PeerConnectionObserver
        // A fresh random UUID becomes the name JS uses for this channel. It is both the key in
        // dataChannels and the reactTag sent in the event.
        val reactTag = UUID.randomUUID().toString()
        val dataChannel = argument as DataChannel?
        val jsDataChannel =
          DataChannelWrapper(
            target.webRTCModule,
            target.id,
            reactTag,
            dataChannel,
          )
        // The wrapper is stored and registered as the channel's observer before the event goes
        // out, so the tag already resolves when JS receives it.
        target.dataChannels[reactTag] = jsDataChannel
        dataChannel!!.registerObserver(jsDataChannel)

        val dataChannelParams = Arguments.createMap()
        dataChannelParams!!.putInt("peerConnectionId", target.id)
        dataChannelParams.putString("reactTag", reactTag)
        dataChannelParams.putString("label", dataChannel.label())
        dataChannelParams.putInt("id", dataChannel.id())
        // ordered, maxPacketLifeTime, maxRetransmits, protocol and negotiated are fixed here. Only
        // label, id and readyState are read from the channel.
        dataChannelParams.putBoolean("ordered", true)
        dataChannelParams.putInt("maxPacketLifeTime", -1)
        dataChannelParams.putInt("maxRetransmits", -1)
        dataChannelParams.putString("protocol", "")
        dataChannelParams.putBoolean("negotiated", false)
        dataChannelParams.putString("readyState", DataChannelWrapper.dataChannelStateString(dataChannel.state()))

        val params = Arguments.createMap()
        params.putInt("pcId", target.id)
        params.putMap("dataChannel", dataChannelParams)
        target.webRTCModule.sendEvent("peerConnectionDidOpenDataChannel", params)
      }

      SEND_ICE_CONNECTION_STATE -> {
        target as PeerConnectionObserver
        val newStateParams = Arguments.createMap()
        newStateParams!!.putInt("pcId", target.id)
        val newState = argument as IceConnectionState

        // Each known state maps to its lowercase name. Any other value sends null as
        // iceConnectionState.
        val newStateString: String? =
          when (newState) {
            IceConnectionState.NEW -> "new"
            IceConnectionState.CHECKING -> "checking"
            IceConnectionState.CONNECTED -> "connected"
            IceConnectionState.COMPLETED -> "completed"
            IceConnectionState.FAILED -> "failed"
            IceConnectionState.DISCONNECTED -> "disconnected"
            IceConnectionState.CLOSED -> "closed"
            else -> null
          }
        newStateParams.putString("iceConnectionState", newStateString)
        target.webRTCModule.sendEvent("peerConnectionIceConnectionChanged", newStateParams)
      }

      SEND_ICE_GATHERING_STATE -> {
        target as PeerConnectionObserver
        val newStateParams = Arguments.createMap()
        newStateParams!!.putInt("pcId", target.id)

        val newState = argument as IceGatheringState

        val newStateString: String? =
          when (newState) {
            IceGatheringState.NEW -> "new"
            IceGatheringState.GATHERING -> "gathering"
            IceGatheringState.COMPLETE -> "complete"
            else -> null
          }
        newStateParams.putString("iceGatheringState", newStateString)

        // The local description is attached only on COMPLETE. If there is no local description
        // yet, an empty sdp map is sent.
        if (newState == IceGatheringState.COMPLETE) {
          val sdp: SessionDescription? = target.peerConnection.localDescription
          val sdpParams = Arguments.createMap()
          if (sdp != null) {
            sdpParams.putString("type", sdp.type.canonicalForm())
            sdpParams.putString("sdp", sdp.description)
          }
          newStateParams.putMap("sdp", sdpParams)
        }

        target.webRTCModule.sendEvent("peerConnectionIceGatheringChanged", newStateParams)
      }

      SEND_CONNECTION_STATE -> {
        target as PeerConnectionObserver
        val newStateParams = Arguments.createMap()
        newStateParams!!.putInt("pcId", target.id)

        val newState = argument as PeerConnectionState

        // Same mapping style as ICE connection state, for example CONNECTING becomes connecting
        // and unknown values give null.
        val newStateString: String? =
          when (newState) {
            PeerConnectionState.NEW -> "new"
            PeerConnectionState.CONNECTING -> "connecting"
            PeerConnectionState.CONNECTED -> "connected"
            PeerConnectionState.DISCONNECTED -> "disconnected"
            PeerConnectionState.FAILED -> "failed"
            PeerConnectionState.CLOSED -> "closed"
            else -> null
          }
        newStateParams.putString("connectionState", newStateString)

        target.webRTCModule.sendEvent("peerConnectionStateChanged", newStateParams)
      }

      SEND_ICE_CANDIDATE -> {
        target as PeerConnectionObserver
        val newStateParams = Arguments.createMap()
        newStateParams!!.putInt("pcId", target.id)

        val candidate = argument as IceCandidate?
        val candidateParams = Arguments.createMap()
        // The !! throws on a null candidate before any event is sent.
        candidateParams!!.putInt("sdpMLineIndex", candidate!!.sdpMLineIndex)
        candidateParams.putString("sdpMid", candidate.sdpMid)
        candidateParams.putString("candidate", candidate.sdp)

        newStateParams.putMap("candidate", candidateParams)

        // The current local description is sent along with the candidate.
        val sdp: SessionDescription? = target.peerConnection.localDescription
        val sdpParams = Arguments.createMap()
        if (sdp != null) {
          sdpParams.putString("type", sdp.type.canonicalForm())
          sdpParams.putString("sdp", sdp.description)
        }
        newStateParams.putMap("sdp", sdpParams)

        target.webRTCModule.sendEvent("peerConnectionGotICECandidate", newStateParams)
      }

      SEND_SIGNALING_STATE -> {
        target as PeerConnectionObserver
        val newStateParams = Arguments.createMap()
        newStateParams!!.putInt("pcId", target.id)

        val newState = argument as SignalingState

        // The names are lowercase and hyphenated, for example HAVE_LOCAL_OFFER becomes
        // have-local-offer.
        val newStateString: String? =
          when (newState) {
            SignalingState.STABLE -> "stable"
            SignalingState.HAVE_LOCAL_OFFER -> "have-local-offer"
            SignalingState.HAVE_LOCAL_PRANSWER -> "have-local-pranswer"
            SignalingState.HAVE_REMOTE_OFFER -> "have-remote-offer"
            SignalingState.HAVE_REMOTE_PRANSWER -> "have-remote-pranswer"
            SignalingState.CLOSED -> "closed"
            else -> null
          }
        newStateParams.putString("signalingState", newStateString)

        target.webRTCModule.sendEvent("peerConnectionSignalingStateChanged", newStateParams)
      }

      INIT -> {
        // Device enumeration is delegated to the module's static helper, which receives the module
        // and the JS callback.
        WebRTCModule.enumerateDevices(target as WebRTCModule, argument as Callback?)
      }

      RESOLVE_REMOTE_DESCRIPTION -> {
        val params = Arguments.createMap()
        // With no remote description yet the promise resolves with an empty map.
        val sdp: SessionDescription? = (target as PeerConnection).remoteDescription
        if (sdp != null) {
          params!!.putString("type", sdp.type.canonicalForm())
          params.putString("sdp", sdp.description)
        }
        val promise = argument as Promise?
        promise!!.resolve(params)
      }

      else -> (target as VideoTrackConsumer).accept(argument as VideoTrack?)
    }
  }

  /**
   * One code per branch of run(), covering 0 to 28. They are declared out of numeric order, and
   * each value must stay unique or one branch would shadow another.
   */
  companion object {
    private const val SURFACE_TEXTURE_AVAILABLE = 2
    private const val PROVIDE_DUAL_INPUT = 9
    private const val SEND_STRING_EVENT = 0
    private const val ADD_EFFECT_OUTPUT = 6
    private const val SEND_CONNECTION_STATE = 24
    private const val SET_ICON = 1
    private const val ADD_PENDING_CAPTURE = 5
    private const val RUN_AT_BACKGROUND_PRIORITY = 4
    private const val ADD_SESSION = 11
    private const val SEND_ICE_CONNECTION_STATE = 22
    private const val SET_CAPTURE_CONSTRAINTS = 19
    private const val SEND_DATA_CHANNEL_OPENED = 21
    private const val PROVIDE_EFFECT_INPUT = 7
    private const val SEND_RECORD_EVENT = 14
    private const val CHECK_ACTIVE_SOURCE = 15
    private const val EXEC = 13
    private const val SEND_OUTPUT_EVENT = 8
    private const val UPDATE_OUTPUT_SURFACE = 17
    private const val READ_FEATURE_CONFIG = 12
    private const val IMAGE_RELEASED = 3
    private const val SEND_TRACK_REMOVED = 20
    private const val INIT = 27
    private const val SEND_SIGNALING_STATE = 26
    private const val SEND_ICE_GATHERING_STATE = 23
    private const val SCHEDULE_WORK_ITEM = 18
    private const val ADD_DUAL_OUTPUT = 10
    private const val RESOLVE_REMOTE_DESCRIPTION = 28
    private const val SEND_ICE_CANDIDATE = 25
    private const val REMOVE_SOURCE_OBSERVER = 16
  }
}
