/*
 * Drives CallbackAdapter, whose integer first argument selects a kind and whose other arguments
 * supply the objects that kind works on, through its many callback interfaces. A SQLite event
 * store, a proxy listener that records calls and a helper that attaches completers to futures are
 * shared by the tests. The tests cover loading and deleting stored events, snapshot capture,
 * extractor creation, forwarding to listeners, analytics dispatch, shader switching, completer
 * labels, tracing and face conversion. JUnit creates a fresh test instance per test, so the store
 * and the call list start empty each time.
 */
package app.refresh

import analytics.*
import android.graphics.*
import androidx.concurrent.futures.CallbackToFutureAdapter
import camera.SurfaceRequest
import camerahelpers.*
import cameracore.*
import cameraimpl.*
import com.facebook.react.devsupport.inspector.TracingState
import com.facebook.react.runtime.ReactHostImpl
import datatransport.Priority.*
import dispatch.MediaEventDispatcher
import dualprocessing.DualSurfaceProcessor
import eventstore.EventStoreTask
import extensions.ExtensionController
import facedetection.Face
import impl.CaptureConfig
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.*
import media.*
import mediacommon.*
import mediasource.*
import messaging.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import persistence.*
import processing.DefaultSurfaceProcessor
import runtime.*
import scheduling.Uploader
import securestorage.MethodResult
import video.SurfaceUpdateCallback

@RunWith(RobolectricTestRunner::class)
class CallbackAdapterTest {
    /**
     * The two lambdas return fixed values, 5L and "app", so anything the store derives from them
     * is the same on every run; 1L shl 20 evaluates to 1,048,576.
     */
    val store = SQLiteEventStore(RuntimeEnvironment.getApplication(), { 5L }, EventStoreConfig(1L shl 20, 99), { "app" })
    val calls = ArrayList<Any?>()
    /**
     * The proxy implements five listener interfaces and records every call as the method name
     * followed by all its arguments, so tests can assert exact call sequences in calls.
     */
    val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsListener::class.java, MediaSourceEventListener::class.java,
        OnImageAvailableListener::class.java, MessageSink::class.java, MethodResult::class.java)) { _, m, a -> calls.add(m.name); calls.addAll(a); null }

    /**
     * Saves one event at the given priority with one metadata entry per key, each valued "v",
     * inside a transaction; the loaded ids in the first test show rows numbered 1, 2, 3 in save
     * order.
     */
    fun save(p: datatransport.Priority, vararg meta: String) = store.inTransaction(EventStoreTask(store,
        EventInternal("t", EncodedPayload(encoding.Encoding("json"), byteArrayOf(1)), 1, 2, null, mapOf(*meta.map { it to "v" }.toTypedArray())),
        TransportContext("b", p, null), 1)) as Long

    /**
     * getFuture runs its resolver at once, so label is already set by attachCompleter when the
     * pair with the future is built.
     */
    fun attach(a: CallbackAdapter): Pair<Any?, com.google.common.util.concurrent.ListenableFuture<Any>> {
        var label: Any? = null
        return CallbackToFutureAdapter.getFuture<Any> { label = a.attachCompleter(it as CallbackToFutureAdapter.Completer<Any?>); label }.let { label to it }
    }

    @Test
    fun loadsTheBatchFromOtherPrioritiesWithMetadata() {
        // With three events at HIGHEST, DEFAULT and VERY_LOW and a batch size of 2, a HIGHEST load
        // still returns ids 1 and 2, so the batch draws on other priorities, and the "k" metadata
        // comes back on the first.
        save(HIGHEST, "k"); save(DEFAULT); save(VERY_LOW)
        store.config.loadBatchSize = 2
        val ctx = TransportContext("b", HIGHEST, null)
        val events = store.inTransaction(CallbackAdapter(0, store, ctx)) as List<PersistedEvent>
        assertEquals(listOf(1L, 2L), events.map { it.id })
        assertEquals(mapOf("k" to "v"), events[0].event.metadata)
    }

    @Test
    fun deletesEventsAndRecordsDrops() {
        // With a batch size of 1 only one of the two DEFAULT events is loaded, and kind 5 deletes
        // just that one, leaving one row.
        save(DEFAULT); save(DEFAULT); store.config.loadBatchSize = 1
        val sent = store.inTransaction(CallbackAdapter(0, store, TransportContext("b", DEFAULT, null)))
        CallbackAdapter(5, Uploader(store, store), sent).execute()
        assertEquals(1, store.db.rawQuery("SELECT * FROM events", null).count)
        // Kind 6 writes the map into log_event_dropped; the row read back holds the key "src",
        // then 5, then the map's value 3.
        CallbackAdapter(6, Uploader(store, store), hashMapOf("src" to 3)).execute()
        val c = store.db.rawQuery("SELECT * FROM log_event_dropped", null)
        assertTrue(c.moveToNext()); assertEquals(listOf("src", "5", "3"), (0..2).map { c.getString(it) })
    }

    @Test
    fun snapshotNeedsAnEffect() {
        val processor = DefaultSurfaceProcessor(Runnable::run)
        // Rotation 90 goes into the capture options, and the queued snapshot must carry it
        // together with a JPEG quality of 100.
        val config = CaptureConfig().apply { implementationOptions.options[CaptureConfig.OPTION_ROTATION] = 90 }
        // take wraps the config in a capture stage whose session holds an extension controller
        // built with the given effect, or with none.
        fun take(effect: effects.CameraEffect?) = CallbackAdapter(0, SnapshotCaptureStage(SessionHolder(ExtensionController(effect))), arrayListOf(config)).apply(null)
        // With an effect the future stays pending while the processor queues the snapshot; without
        // one it fails, and the not-ready message is reached through the cause of the exception
        // get throws.
        assertFalse(take(effects.CameraEffect(processor)).isDone)
        assertEquals(listOf(100 to 90), processor.pendingSnapshots.keys.map { it.jpegQuality to it.rotationDegrees })
        assertEquals("Failed to take picture: pipeline is not ready.", runCatching { take(null).get() }.exceptionOrNull()!!.cause!!.message)
    }

    @Test
    fun extractorsFollowTheParserFactory() {
        val factory = SubtitleExtractorsFactory(app.preference.helpers.SettingsHelper())
        // For a plain Format the factory's extractor list holds exactly one
        // UnsupportedFormatExtractor.
        assertTrue(CallbackAdapter(0, factory, Format()).createExtractors().single() is UnsupportedFormatExtractor)
    }

    @Test
    fun forwardsToListeners() {
        // Kind 0 calls onMediaLoadData on the listener with the dispatcher's window index 4, its
        // period id and the data, in that order.
        val dispatcher = MediaEventDispatcher().apply { windowIndex = 4; mediaPeriodId = MediaPeriodId() }
        val data = MediaLoadData()
        CallbackAdapter(0, dispatcher, data).accept(listener)
        assertEquals(listOf("onMediaLoadData", 4, dispatcher.mediaPeriodId, data), calls)
        calls.clear()
        val safe = SafeCloseImageReaderProxy(); val forwarding = ForwardingImageReaderProxy()
        // Kinds 3 and 7 forward onImageAvailable with their wrapping reader rather than the null
        // passed in, and onMessage on a pending state calls send with null and clears pending.
        CallbackAdapter(3, safe, listener).onImageAvailable(null)
        CallbackAdapter(7, forwarding, listener).onImageAvailable(null)
        val state = MessageState().apply { pending = true }
        CallbackAdapter(0, state, listener).onMessage(null)
        assertEquals(listOf("onImageAvailable", safe, "onImageAvailable", forwarding, "send", null), calls)
        assertFalse(state.pending)
    }

    @Test
    fun analyticsEventsReachTheirListenerMethods() {
        val collector = PlaybackAnalytics()
        // The listener's second argument, recorded at calls[2], is an AnalyticsEvents sharing the
        // collector's eventTimes instance.
        CallbackAdapter(0, collector, null).onIterationFinished(listener, FlagSet())
        assertSame(collector.eventTimes, (calls[2] as analyticsevents.AnalyticsEvents).eventTimes)
        calls.clear()
        // Kinds 21 to 29 each invoke one listener method in the order listed below; only kind 28
        // gets an argument, a 4 by 3 VideoSize.
        for (kind in 21..29) CallbackAdapter(kind, null, if (kind == 28) VideoSize(4, 3) else null).invoke(listener)
        assertEquals(listOf("onPlayerAttributesChanged", "onPlayerMetadataChanged", "onPlaybackParametersChanged", "onPlayerCommandsChanged",
            "onDecoderEnabled", "onTracksChanged", "onError", "onVideoSizeChanged", "onRenderedFirstFrame"), calls.filterIsInstance<String>())
    }

    @Test
    fun hdrTransformSwitchesTheShaderToYuv() {
        val processor = DefaultSurfaceProcessor(Runnable::run)
        processor.glRenderer.initialize(null)
        val request = SurfaceRequest().apply { dynamicRange = DynamicRange(10) }
        // The renderer must be initialized first; a transformation update for a request whose
        // dynamic range is built from 10 switches the shader to YUV.
        CallbackAdapter(0, processor, request).onTransformationInfoUpdate(TransformationInfo(true))
        assertEquals(opengl.InputFormat.YUV, processor.glRenderer.shaderFormat)
    }

    @Test
    fun completersAreAttachedByKind() {
        // Kind 2 initializes CameraX on a direct executor, so the future is already done when
        // attach returns.
        val init = attach(CallbackAdapter(2, CameraX(Runnable::run), null))
        assertEquals("CameraX initInternal", init.first); assertTrue(init.second.isDone)
        val request = SurfaceRequest(); val ref = AtomicReference<Any?>()
        // Kind 4 puts the request's hash code in its label and stores a value in the reference.
        assertEquals("SurfaceRequest-surface-recreation(${request.hashCode()})", attach(CallbackAdapter(4, request, ref)).first)
        assertNotNull(ref.get())
        for (processor in listOf(DefaultSurfaceProcessor(Runnable::run), DualSurfaceProcessor(Runnable::run))) {
            val range = DynamicRange(8)
            // In the first branch processor is smart-cast to DualSurfaceProcessor, so the two
            // branches can resolve to different constructor overloads though the text matches.
            val (label, future) = attach(if (processor is DualSurfaceProcessor) CallbackAdapter(processor, range) else CallbackAdapter(processor, range))
            assertEquals("Init GlRenderer", label); assertTrue(future.isDone); assertSame(range, processor.glRenderer.dynamicRange)
        }
        val builder = SessionConfigBuilder()
        // Kind 0 with a builder registers exactly one SurfaceUpdateCallback on the builder's
        // capture config.
        val (label, future) = attach(CallbackAdapter(0, null, builder))
        assertTrue((label as String).startsWith("androidx.camera.video.VideoCapture.streamUpdate[0x"))
        val callback = builder.captureConfigBuilder.cameraCaptureCallbacks.single() as SurfaceUpdateCallback
        // Cancelling the future must mark the callback cancelled and remove it from the builder's
        // callbacks.
        future.cancel(true)
        assertTrue(callback.isCancelled.get()); assertTrue(builder.captureConfigBuilder.cameraCaptureCallbacks.isEmpty())
    }

    @Test
    fun tracingStartsAndStopsTheFrameObserver() {
        val host = ReactHostImpl().apply { currentActivity = Robolectric.buildActivity(android.app.Activity::class.java).get() }
        // Enabling tracing in CDP mode must start an observer on the current activity's window,
        // and disabling must stop that observer and clear it from the host.
        CallbackAdapter(0, host, null).onStateChanged(TracingState.ENABLED_IN_CDP_MODE, true)
        val observer = host.t!!
        assertTrue(observer.started); assertSame(host.currentActivity.window, observer.window)
        CallbackAdapter(0, host, null).onStateChanged(TracingState.DISABLED, true)
        assertFalse(observer.started); assertNull(host.t)
    }

    @Test
    fun facesBecomeMapsWithValidProbabilitiesOnly() {
        // Smiling probability 0.5 is copied but the left-eye value 2 is left out, no tracking id
        // appears, the box becomes a left/top/right/bottom map and landmark 0 is emitted under
        // bottomMouth.
        val face = Face().apply { boundingBox = Rect(1, 2, 3, 4); smilingProbability = 0.5f; leftEyeOpenProbability = 2f; landmarks[0] = PointF(1f, 2f) }
        CallbackAdapter(0, null, listener).onSuccess(listOf(face))
        val map = (calls[1] as List<*>).single() as Map<*, *>
        assertEquals(0.5f, map["smilingProbability"]); assertFalse(map.containsKey("leftEyeOpenProbability")); assertFalse(map.containsKey("trackingId"))
        assertEquals(mapOf("left" to 1, "top" to 2, "right" to 3, "bottom" to 4), map["rect"])
        assertEquals(mapOf("x" to 1f, "y" to 2f), (map["landmarks"] as Map<*, *>)["bottomMouth"])
    }
}
