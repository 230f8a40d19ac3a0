/*
 * Exercises the Kotlin-side DispatchRunnable, one Runnable whose integer kind selects among about
 * thirty camera, media, image-cache, messaging and plugin jobs. Most tests go through run, which
 * builds a runnable from target, argument, extra and kind and runs it at once. Executors are the
 * direct one, so every posted callback has finished when run returns. Results go into the shared
 * got list, which each test compares against the expected order of events.
 */
package app.camera.compat

import android.graphics.Rect
import android.media.AudioRecord
import android.os.Bundle
import android.util.Range
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import androidx.concurrent.futures.*
import androidx.fragment.app.*
import androidx.fragment.app.e_2
import androidx.lifecycle.Observer
import app.threading.SerialExecutor
import camera.ResultHolder
import com.facebook.react.bridge.*
import com.facebook.react.modules.dialog.DialogModule
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.oney.WebRTCModule.*
import encoder.*
import executors.SequentialExecutor
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import java.util.concurrent.*
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.webrtc.*

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private val context = RuntimeEnvironment.getApplication()
    private val got = ArrayList<Any?>()
    // Runs each task on the calling thread, so executor-based work completes inside run().
    private val direct = Executor(Runnable::run)

    // Builds and runs the four-argument runnable in one call; the kind decides how the other three
    // arguments are read.
    private fun run(target: Any?, argument: Any?, extra: Any?, kind: Int) = DispatchRunnable(target, argument, extra, kind).run()

    @Test
    fun finishedRequestLeavesMonitor() {
        val monitor = RequestMonitor()
        val future = ResolvableFuture.create<Any>()
        monitor.requests.add(future)
        // Finishing a request removes its future from the monitor's list, leaving the list empty.
        run(monitor, RequestListener(), future, 0)
        assertTrue(monitor.requests.isEmpty())
    }

    @Test
    fun schedulesEventOnlyForRegisteredBackend() {
        val store = persistence.SQLiteEventStore(context, { 5L }, persistence.EventStoreConfig(99, 4)) { "app" }
        val registry = backends.BackendRegistry()
        registry.backends["cct"] = delivery.DefaultBackend()
        // The uploader records only the backend name, and the scheduler runs its work on the
        // direct executor.
        val scheduler = eventstore.DefaultScheduler(direct, registry, { c, _, _ -> got.add(c.backendName) }, store, synchronization.SynchronizationGuard())
        val payload = runtime.EventInternal("log", runtime.EncodedPayload(encoding.Encoding("json"), byteArrayOf(1)), 1, 2, null, emptyMap())
        // Only "cct" has a registered backend: it is uploaded, adding "cct", and its callback gets
        // null; "none" fails, and its callback gets an IllegalArgumentException, so got ends as
        // ["cct", null, that exception class].
        for (name in listOf("cct", "none")) DispatchRunnable(scheduler, runtime.TransportContext(name, datatransport.Priority.HIGHEST, null), { got.add(it?.javaClass) }, payload).run()
        assertEquals(listOf("cct", null, IllegalArgumentException::class.java), got)
    }

    @Test
    fun deliversSingleResultElseList() {
        val holder = ResultHolder(object : ResultHolder.Callback {
            override fun onResult(result: core.Result) { got.add(result) }
            override fun onResults(results: List<core.Result>?) { got.add(results) }
        })
        val result = core.Result()
        // A non-null target is delivered through onResult; with a null target the list in extra
        // goes through onResults.
        run(result, holder, null, 2)
        run(null, holder, listOf(result), 2)
        assertEquals(listOf(result, listOf(result)), got)
    }

    @Test
    fun removesObserverOfMatchingCamera() {
        val info = camera.CameraInfo("1", Rect())
        val observer = Observer<Any?> {}
        info.state.observeForever(observer)
        // The observer is removed from the camera whose id matches "1", so its state has no
        // observers left.
        run(arrayListOf(info), observer, "1", 3)
        assertFalse(info.state.hasObservers())
    }

    @Test
    fun reportsVideoInputFormat() {
        val engine = player.Engine().apply { controller = analytics.Controller() }
        engine.controller.listeners.add { got.add((it as analytics.ReportAction).format) }
        val format = media.Format()
        run(dispatch.Dispatcher().apply { host.engine = engine }, format, null, 4)
        // The format reaches the analytics listener and is also kept as the engine's pending
        // format, so both entries are the same object.
        assertEquals(listOf(format, format), got + engine.pendingFormat)
    }

    @Test
    fun writesImageToCacheAndClosesIt() {
        val cache = imagecache.SplashHolder()
        val key = keys.CacheKey()
        val image = image.EncodedImage(byteArrayOf(7))
        cache.pendingStore[key] = image
        // The image's bytes land in the disk cache under the key, the pending entry is dropped,
        // and the image is closed, which nulls its bytes.
        run(cache, key, image, 5)
        assertEquals(7, cache.disk[key]!![0].toInt())
        assertTrue(cache.pendingStore.isEmpty() && image.bytes == null)
    }

    @Test
    fun sendsOnChannelAndShowsDialog() {
        val wrapper = wrappers.Wrapper().apply { channel = MethodChannel() }
        // The method name and the argument are sent over the channel as one call.
        run(wrapper, "onEvent", 2, 6)
        assertEquals(listOf("onEvent", 2), wrapper.channel.sent[0].toList())
        val alert = Bundle()
        // The alert bundle is the one handed to the dialog module for showing.
        run(dialog.DialogFragmentHelper(), alert, null, 7)
        assertSame(alert, DialogModule.shown.last())
    }

    @Test
    fun initializesRendererOfEitherProcessor() {
        // Kinds 8 and 11 do the same job for the single and dual processors: the renderer gets the
        // dynamic range and the future completes with null.
        for ((processor, kind) in listOf(processing.DefaultSurfaceProcessor(direct) to 8, dualprocessing.DualSurfaceProcessor(direct) to 11)) {
            val range = cameracore.DynamicRange(10)
            assertNull(CallbackToFutureAdapter.getFuture<Any?> { run(processor, range, it, kind) }.get())
            assertSame(range, processor.glRenderer.dynamicRange)
        }
    }

    @Test
    fun runsFallbackOnlyOnceReleased() {
        for (kind in listOf(9, 12)) for (released in listOf(false, true))
            // When the processor is released, the argument runnable runs (adding true); otherwise
            // the extra one runs (adding false), giving false, true for each kind.
            run(dualprocessing.DualSurfaceProcessor(direct).also { it.released = released }, Runnable { got.add(true) }, Runnable { got.add(false) }, kind)
        assertEquals(listOf(false, true, false, true), got)
    }

    @Test
    fun handsOutputOnAndSignalsOnce() {
        val output = processing.OutputConfig()
        // The output handler is called with the config; kind 13 sets the flag, under the lock,
        // before signalling the condition.
        run(handlers.OutputHandler { config, _ -> got.add(config) }, output, null, 10)
        val lock = ReentrantLock()
        val flag = Ref.BooleanRef()
        run(lock, flag, lock.newCondition(), 13)
        assertTrue(flag.element && got == listOf(output))
    }

    @Test
    fun emojiLoadFailsWithoutFontProvider() {
        // A pool with no core threads and a SynchronousQueue; the failing load must shut it down.
        val pool = ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, SynchronousQueue())
        run(emoji.EmojiConfigLoader(context), object : loading.LoadCallback {
            override fun onLoaded(m: messaging.MessageChannel) {}
            override fun onFailed(t: Throwable) { got.add(t.message) }
        }, pool, 14)
        // Without a font provider the load fails, and the failure message reaches onFailed.
        assertTrue(pool.isShutdown && "$got".contains("font provider not available"))
    }

    // The encoder config has profile 8 and bitrate 9, and both must be carried into the session's
    // config.
    private fun recorder() = video.VideoRecorder(SequentialExecutor(direct), SerialExecutor(direct),
        listOf(EncoderConfig().apply { mimeType = "video/avc"; profile = 8; bitrate = 9 }))

    private fun request() = camera.SurfaceRequest().apply { resolution = Size(4, 4); frameRateRange = Range(15, 30) }

    @Test
    fun configuresNewEncoderSessionForRequest() {
        val recorder = recorder()
        val request = request()
        // Configuring for the request creates an encoder session in state 2 that holds the request
        // and a video encoder.
        run(retry.SetupRetry(recorder), request, camera.Timebase.UPTIME, 15)
        val session = recorder.encoderSession
        assertTrue(session.state == 2 && session.surfaceRequest === request && session.videoEncoder != null)
        // Frame rate 30 is the upper end of the request's 15..30 range; profile and bitrate come
        // from the recorder config, and the data space is left unspecified.
        assertEquals(listOf(8, 30, 9, Mode.unspecified), recorder.encoderConfig.run { listOf(profile, frameRate, bitrate, dataSpace) })
    }

    @Test
    fun cancelsSurfaceUpdateOnMainThread() {
        val builder = cameraimpl.SessionConfigBuilder()
        val cancelled = AtomicBoolean()
        val cancel = video.SurfaceUpdateCallback(cancelled, null, builder)
        builder.captureConfigBuilder.cameraCaptureCallbacks.add(cancel)
        builder.callbacks.add(cancel)
        // Cancelling sets the flag and removes the callback from both the session and capture
        // callback lists.
        run(cancelled, builder, cancel, 16)
        assertTrue(cancelled.get() && builder.callbacks.isEmpty() && builder.captureConfigBuilder.cameraCaptureCallbacks.isEmpty())
    }

    @Test
    fun completesFragmentEffectAfterTransition() {
        val token = e_2().apply { c = e_2().apply { a = e_2() } }
        token.c.a.effects.add(token)
        run(FrameLayout(context), View(context), token, 17)
        // The token is removed from the effects list of the object it belongs to.
        assertTrue(token.c.a.effects.isEmpty())
        // This call passes only if it runs without throwing.
        run(F0_2(Fragment()), F0_2(Fragment()), p_2(), 18)
    }

    @Test
    fun sendsRemoteTrackWithItsStream() {
        val track = VideoTrack("v")
        val receiver = RtpReceiver("r").apply { this.track = track }
        val observer = PeerConnectionObserver().apply { peerConnection = PeerConnection(); webRTCModule = WebRTCModule(null) }
        observer.peerConnection.transceivers.add(RtpTransceiver(receiver))
        // The remote video track gets a sink from the adapter keyed by its id, "v", and an event
        // goes out for the track.
        run(observer, receiver, arrayOf(MediaStream("s").apply { videoTracks.add(track) }), 19)
        assertSame(observer.videoTrackAdapters.adapters["v"], track.sinks[0])
        // The "peerConnectionOnTrack" event lists the track's streams, each keyed by streamId.
        val streams = (observer.webRTCModule.events["peerConnectionOnTrack"] as WritableNativeMap)["streams"] as WritableNativeArray
        assertEquals("s", (streams[0] as WritableNativeMap)["streamId"])
    }

    @Test
    fun setsStreamTracksAndResolvesDescription() {
        val module = WebRTCModule(null)
        // The stream id "s" gets an entry in the module's stream-track map.
        run(module, "s", WritableNativeArray(), 20)
        assertTrue(module.streamTracks.containsKey("s"))
        val promise = PromiseImpl()
        run(LocalDescriptionObserver(), PeerConnection().apply { localDescription = SessionDescription(SessionDescription.Type.OFFER, "v=0") }, promise, 21)
        // The promise resolves with the local description's type in lowercase, "offer".
        assertEquals("offer", ((promise.value as WritableNativeMap)["sdpInfo"] as WritableNativeMap)["type"])
    }

    @Test
    fun audioCallbackOnlyBeforeStart() {
        val rec = audio.AudioRecorder()
        val executor = SerialExecutor(direct)
        // In state 0 the executor is stored as the callback executor; in state 1 the same kind
        // fails its assertion.
        run(rec, executor, null, 22)
        rec.state = 1
        assertThrows(AssertionError::class.java) { run(rec, null, null, 22) }
        val stream = audio.AudioStream(AudioRecord(1, 8000, 16, 2, 1024))
        val sink = object : recorder.Sink {}
        // The sink becomes the legacy stream's callback and a recording callback is installed.
        run(stream, sink, executor, 23)
        assertTrue(rec.callbackExecutor === executor && stream.legacyStream.callback === sink && stream.legacyStream.recordingCallback != null)
    }

    private fun encoder() = EncoderImpl(direct, EncoderConfig().apply { mimeType = "video/avc"; resolution = Size(4, 4) }, 0)

    @Test
    fun reportsEncoderErrorAndStop() {
        val holder = object : Holder {
            override fun onFailure(failure: Failure) { got.add(failure.message) }
            override fun onStop() { got.add("stop") }
        }
        // This form reports a failure carrying the message "bad" to the holder.
        DispatchRunnable(holder, 3, "bad", null).run()
        // Kind 27 on the encoder input tells the holder the encoder stopped.
        run(encoder().input, direct, holder, 27)
        assertEquals(listOf("bad", "stop"), got)
    }

    @Test
    fun flushesCodecThenRestartsPendingStart() {
        val encoder = encoder()
        encoder.state = 6
        // From state 6 the codec is flushed, the pending start runs while the state is still 6,
        // and the encoder ends in state 3.
        run(encoder, arrayListOf<Any>(), Runnable { got.add(encoder.state) }, 25)
        assertEquals(listOf(6, true, 3), got + encoder.codecHandled + encoder.state)
        val stopped = encoder().apply { stopPreferred = true; state = 5 }
        run(stopped, arrayListOf<Any>(), Runnable {}, 25)
        // With stop preferred and state 5, the codec is not handled and the state becomes 2.
        assertEquals(listOf(false, 2), listOf(stopped.codecHandled, stopped.state))
    }

    @Test
    fun newObserverGetsLatestState() {
        val registry = Registry().apply { latestState = "ready" }
        val observer = camera.StateObserver { got.add(it) }
        // A newly added observer gets the latest state at once on the given executor and stays
        // registered.
        run(registry, observer, direct, 26)
        assertTrue(got == listOf("ready") && registry.listeners.containsKey(observer))
    }

    @Test
    fun completesFirebaseTasks() {
        val app = TaskCompletionSource<Any?>()
        run(FlutterFirebaseCorePlugin(), FirebaseApp("main"), app, 28)
        // The core plugin completes the task with the app's name, "main".
        assertEquals("main", app.task.result)
        val plugin = FlutterFirebaseMessagingPlugin()
        val message = TaskCompletionSource<Any?>()
        run(plugin, mapOf("topic" to 1), message, 29)
        // The messaging plugin records the argument map and completes the task.
        assertTrue(message.task.isComplete && plugin.calls == listOf(mapOf("topic" to 1)))
    }
}
