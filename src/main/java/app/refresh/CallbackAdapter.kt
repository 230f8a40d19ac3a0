/*
 * Implements many callback interfaces in one class. The two stored objects, first and second, are
 * cast to whatever each callback needs, and kind picks the branch wherever one method serves
 * several uses (onImageAvailable, execute, attachCompleter, invoke). In the event store, a batch
 * of events is loaded across priorities and filled in with metadata rows, and ids are deleted or
 * dropped-event counts recorded. Camera callbacks start GL renderer setup, snapshot captures or
 * stream-update tracking and hand back futures, while analytics and media listeners receive the
 * stored payloads. Face detection results are flattened into maps for a result sink, and
 * tracing-state changes start or stop a frame-timings observer on a React host. kind, first and
 * second are vals fixed at construction, so a mismatched pairing fails at the first cast.
 */
package app.refresh

import analytics.PlaybackAnalytics as AnalyticsCollector
import analytics.AnalyticsListener
import analytics.EventTime
import analyticsevents.AnalyticsEvents
import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.os.SystemClock
import android.view.Window
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.camera.compat.DispatchRunnable as CameraTask
import camerahelpers.ForwardingImageReaderProxy
import camerahelpers.MessageState
import camerahelpers.SessionHolder
import impl.CaptureConfig
import cameraimpl.ImageReaderProxy
import impl.MutableTagBundle
import cameraimpl.OnImageAvailableListener
import cameraimpl.SessionConfigBuilder
import cameraimpl.SnapshotCaptureStage
import cameracore.CameraInitTask
import cameracore.CameraX
import cameracore.DynamicRange
import cameracore.SafeCloseImageReaderProxy
import camera.SurfaceRequest
import cameracore.TransformationInfo
import cameracore.TransformationInfoListener
import com.facebook.react.devsupport.inspector.FrameTimingsObserver
import com.facebook.react.devsupport.inspector.TracingState
import com.facebook.react.devsupport.inspector.TracingStateListener
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactHostInspectorTarget
import com.facebook.react.uimanager.c0_2
import com.google.android.gms.tasks.OnSuccessListener
import shared.ContextRecordBuilder as TransportContextBuilder
import datatransport.Priority
import metrics.DropReason
import dualprocessing.DualSurfaceProcessor
import effects.CameraEffect
import builder.EventInternalBuilder as EventRecordBuilder
import eventstore.DatabaseFunction
import eventstore.Metadata
import persistence.SQLiteEventStore as SqliteEventStore
import persistence.EventStoreConfig as StoreLimits
import persistence.PersistedEvent as StoredEvent
import executors.ExecutorProvider as CameraExecutors
import extensions.ExtensionController
import extractor.Extractor
import extractor.ExtractorFactory as ExtractorsFactory
import facedetection.Face
import androidx.concurrent.futures.CallbackToFutureAdapter as FutureAdapter
import futures.AsyncFunction
import futures.Futures
import futures.FailedFuture as ImmediateFailedFuture
import inspectorcallbacks.FrameTimingsCallback
import concurrent.ListenableFuture
import mediacommon.FlagSet
import media.Format
import mediacommon.PlaybackParameters
import mediacommon.PlayerAttributes
import mediacommon.PlayerCommands
import mediacommon.PlayerMetadata
import mediacommon.TrackGroups
import mediacommon.VideoSize
import media.MediaLoadData
import media.MediaSourceEventListener
import mediasource.SubtitleExtractorsFactory
import mediasource.UnsupportedFormatExtractor
import util.Consumer
import mediautil.IterationFinishedEvent
import listeners.ListenerEvent
import messaging.Message
import messaging.MessageSink
import opengl.GlUtils
import opengl.InputFormat
import player.DecoderCounters
import player.PlayerImpl as Player
import processing.DefaultSurfaceProcessor
import processing.GlRenderer
import processing.SnapshotTask
import securestorage.MethodResult as ResultSink
import runnables.FallbackRunnable
import scheduling.Uploader
import dispatch.MediaEventDispatcher as EventDispatcher
import text.SubtitleParserFactory
import subtitleextractor.SubtitleExtractor
import swiperefresh.ActionCallback
import synchronization.CriticalSection
import runtime.EventInternal as EventRecord
import runtime.TransportContext
import video.SurfaceUpdateCallback
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** Multi-purpose callback whose behaviour is selected by [kind]. */
class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : ActionCallback, CallbackToFutureAdapter.Resolver<Any?>, OnImageAvailableListener, CriticalSection,
    DatabaseFunction, ExtractorsFactory, Consumer, TransformationInfoListener, AsyncFunction,
    OnSuccessListener<Any?>, TracingStateListener, ListenerEvent, IterationFinishedEvent {
    /**
     * Loads up to the store's loadBatchSize events for the transport context in second, first at
     * that context's own priority and then from each other priority in Priority.values() order,
     * each query limited to the room left. It then attaches each event's event_metadata rows and
     * returns the same mutable list. Example: batch size 200 with 150 found at the requested
     * priority, so the next priority is asked for at most 50.
     */
    override fun applyToDatabase(param1Object: Any?): Any? {
        val sQLiteDatabase: SQLiteDatabase = param1Object as SQLiteDatabase
        val sqliteEventStore: SqliteEventStore = first as SqliteEventStore
        val limits: StoreLimits = sqliteEventStore.config
        val batchSize: Int = limits.loadBatchSize
        val filter: TransportContext = second as TransportContext
        val foundEvents: MutableList<StoredEvent?> = sqliteEventStore.loadEvents(
            sQLiteDatabase,
            filter,
            batchSize
        )
        // The requested priority is skipped because it was already queried, and the room left is
        // recomputed from the list size before every further query.
        for (priority in Priority.values()) {
            if (priority == filter.priority) {
                continue
            }
            val currentCount: Int = foundEvents.size
            val remainCount: Int = limits.loadBatchSize - currentCount
            // A room left of zero or less ends the loop, e.g. 200 loaded of 200 makes no further
            // queries.
            if (remainCount <= 0) {
                break
            }
            // Each fallback query reuses the original backend name and extras, so only the
            // priority differs from the first query.
            val filterPriority: TransportContextBuilder = TransportContext.builder()
            filterPriority.setBackendName(filter.backendName)
            if (priority == null) {
                throw NullPointerException("Null priority")
            }
            filterPriority.priority = priority
            filterPriority.extras = filter.extras
            val nextBatch: MutableList<StoredEvent?> = sqliteEventStore.loadEvents(
                sQLiteDatabase, filterPriority.build(),
                remainCount
            )
            foundEvents.addAll(nextBatch)
        }
        val metadataMap: MutableMap<Long?, MutableSet<Metadata?>?> = HashMap()
        // Lists every loaded id, separated by commas, into one clause, e.g. ids 4, 7 and 9 give
        // "event_id IN (4,7,9)".
        val queryMetadata: StringBuilder = StringBuilder("event_id IN (")
        for (i: Int in foundEvents.indices) {
            queryMetadata.append(foundEvents.get(i)!!.id)
            if (i < foundEvents.size - 1) {
                queryMetadata.append(',')
            }
        }
        // A single query fetches name and value rows for all loaded events together instead of one
        // query per event.
        val metaResult: Cursor = sQLiteDatabase.query(
            "event_metadata", arrayOf<String?>("event_id", "name", "value"),
            queryMetadata.append(')').toString(), null, null, null, null
        )
        // The cursor is closed in finally so it is released even when reading a row throws.
        try {
            while (metaResult.moveToNext()) {
                val eventId: Long = metaResult.getLong(0)
                // Rows are grouped by event_id, and a set is created on an id's first row so that
                // later rows for the same event join it.
                var metadataSet: MutableSet<Metadata?>? = metadataMap.get(eventId)
                if (metadataSet == null) {
                    metadataSet = HashSet<Metadata?>()
                    metadataMap.put(eventId, metadataSet)
                }
                metadataSet.add(Metadata(metaResult.getString(1), metaResult.getString(2)))
            }
        } finally {
            metaResult.close()
        }

        // Insert metadata to events
        val iterator2: MutableListIterator<StoredEvent?> = foundEvents.listIterator()
        while (iterator2.hasNext()) {
            val storedEvent: StoredEvent? = iterator2.next()
            // Events with no metadata rows stay exactly as loaded.
            if (!metadataMap.containsKey(storedEvent!!.id)) {
                continue
            }
            // The record is rebuilt through its builder with every metadata key and value added,
            // then wrapped in a new StoredEvent with the same id and transport context.
            val recordBuilder: EventRecordBuilder = storedEvent.event.toBuilder()
            val eventId: Long = storedEvent.id
            for (meta: Metadata? in metadataMap.get(eventId)!!) {
                recordBuilder.addMetadata(meta!!.key, meta.value)
            }
            val metaRecord: EventRecord = recordBuilder.build()
            val replace: StoredEvent = StoredEvent(eventId, storedEvent.transportContext, metaRecord)
            iterator2.set(replace)
        }
        return foundEvents
    }

    /**
     * Kind 13 makes attachCompleter start GlRenderer setup on this DefaultSurfaceProcessor for the
     * given dynamic range.
     */
    constructor(processor: DefaultSurfaceProcessor, dynamicRange: DynamicRange) : this(13, processor, dynamicRange) {
        val map = Collections.EMPTY_MAP
    }

    /**
     * Kind 14 does the same as kind 13 for a DualSurfaceProcessor.
     */
    constructor(processor: DualSurfaceProcessor, dynamicRange: DynamicRange) : this(14, processor, dynamicRange) {
        val map = Collections.EMPTY_MAP
    }

    /**
     * Kind 29 holds an event time and an output object, which invoke passes to
     * onRenderedFirstFrame through its default branch.
     */
    constructor(eventTime: EventTime, output: Any?, timeMs: Long) : this(29, eventTime, output)

    /**
     * Reads JPEG quality (default 100) and rotation (default 0) from the first capture config in
     * second. If the capture stage's extension controller has an effect, it returns a future for a
     * SnapshotTask on that effect's DefaultSurfaceProcessor, otherwise an already failed future.
     */
    override fun apply(param1Object: Any?): ListenableFuture {
        val captureStage: SnapshotCaptureStage = first as SnapshotCaptureStage
        val captureConfigs = second as java.util.ArrayList<*>
        // Only element 0 is read, so second must hold at least one CaptureConfig.
        val jpegQuality: Int? = (captureConfigs.get(0) as CaptureConfig)
            .implementationOptions.retrieveOption(
                CaptureConfig.OPTION_JPEG_QUALITY, 100
            ) as Int?
        Objects.requireNonNull(jpegQuality)
        val quality: Int = jpegQuality!!
        val rotation: Int? = (captureConfigs.get(0) as CaptureConfig)
            .implementationOptions.retrieveOption(
                CaptureConfig.OPTION_ROTATION, 0
            ) as Int?
        Objects.requireNonNull(rotation)
        val rotationDegrees: Int = rotation!!
        // The effect is reached through the session's SessionHolder and its ExtensionController,
        // so both casts must hold for the session in use.
        val effect: CameraEffect? =
            ((captureStage.cameraSession as SessionHolder).controller as ExtensionController).effect
        if (effect != null) {
            val processor: DefaultSurfaceProcessor = effect.processor as DefaultSurfaceProcessor
            return Futures.nonCancellationPropagating(
                FutureAdapter.getFuture(
                    SnapshotTask(processor, quality, rotationDegrees)
                )
            )
        }
        val ex: Exception =
            Exception("Failed to take picture: pipeline is not ready.")
        // The not-ready case is delivered as a failed future, not thrown, so callers handle it on
        // the same path as a failed snapshot.
        return ImmediateFailedFuture(ex, 1)
    }

    /**
     * Returns exactly one extractor for the format in second. It is a SubtitleExtractor wrapping a
     * parser created for that format when the parser factory supports it, and an
     * UnsupportedFormatExtractor for the format otherwise.
     */
    override fun createExtractors(): Array<Extractor> {
        val extractorsFactory: SubtitleExtractorsFactory = first as SubtitleExtractorsFactory
        val parserFactory: SubtitleParserFactory = extractorsFactory.subtitleParserFactory
        val format: Format = second as Format
        return arrayOf<Extractor>(
            if (parserFactory.supportsFormat(format)) SubtitleExtractor(
                extractorsFactory.subtitleParserFactory.create(
                    format
                ), null
            ) else UnsupportedFormatExtractor(format)
        )
    }

    /**
     * Passes the MediaLoadData in second to the listener together with the dispatcher's window
     * index and media period id.
     */
    override fun accept(param1Object: Any?) {
        val listener: MediaSourceEventListener = param1Object as MediaSourceEventListener
        val dispatcher: EventDispatcher = first as EventDispatcher
        listener.onMediaLoadData(dispatcher.windowIndex, dispatcher.mediaPeriodId, second as MediaLoadData?)
    }

    /**
     * Kind 3 forwards the SafeCloseImageReaderProxy in first and every other kind forwards the
     * ForwardingImageReaderProxy. In both cases the stored proxy, not the reader argument, reaches
     * the listener in second.
     */
    override fun onImageAvailable(imageReader: ImageReaderProxy?) {
        when (kind) {
            3 -> {
                val proxy: SafeCloseImageReaderProxy = first as SafeCloseImageReaderProxy
                (second as OnImageAvailableListener).onImageAvailable(proxy)
            }

            else -> {
                val proxy: ForwardingImageReaderProxy = first as ForwardingImageReaderProxy
                (second as OnImageAvailableListener).onImageAvailable(proxy)
            }
        }
    }

    /**
     * Wraps the flags of the finished iteration with the collector's event times into one
     * AnalyticsEvents and hands it, with the player in second, to the listener.
     */
    override fun onIterationFinished(param1Object: Any?, flags: FlagSet?) {
        val listener: AnalyticsListener = param1Object as AnalyticsListener
        val events = AnalyticsEvents(flags, (first as AnalyticsCollector).eventTimes)
        listener.onEvents(
            second as Player?,
            events
        )
    }

    /**
     * Kind 5 deletes events by id and every other kind records dropped-event counts; both branches
     * return null.
     */
    override fun execute(): Any? {
        when (kind) {
            5 -> {
                val uploader: Uploader = first as Uploader
                val eventStore: SqliteEventStore = uploader.eventStore as SqliteEventStore
                val ids: Iterable<*> = second as Iterable<*>
                // An empty id collection compiles no DELETE statement at all.
                if (ids.iterator().hasNext()) {
                    val sql: String = "DELETE FROM events WHERE _id in " + SqliteEventStore.toIdList(ids)
                    // use closes the compiled statement after it runs, also when execution throws.
                    eventStore.getDb().compileStatement(sql).use { it.execute() }
                }
            }

            else -> {
                // Each map entry pairs a log source name with a count, and each is recorded in the
                // metrics store as dropped with reason INVALID_PAYLOD, e.g. "a" to 3 records 3
                // drops for "a".
                val uploader: Uploader = first as Uploader
                val failures: Any? = second
                for (entry in (failures as HashMap<*, *>).entries) {
                    // Values must be Int and are widened to Long for the metrics call.
                    val count: Long = (entry.value as Int).toLong()
                    (uploader.metricsStore as SqliteEventStore).recordLogEventDropped(
                        count, DropReason.INVALID_PAYLOD,
                        entry.key as String?
                    )
                }
            }
        }
        return null
    }

    /**
     * Chooses the renderer's input format: YUV only when the request's dynamic range is high and
     * the transformation info reports a camera transform, DEFAULT otherwise.
     */
    override fun onTransformationInfoUpdate(
        transformationInfo: TransformationInfo?
    ) {
        val processor: DefaultSurfaceProcessor = first as DefaultSurfaceProcessor
        var mutablePropBufferFormat: InputFormat = InputFormat.DEFAULT
        val nextRequest: SurfaceRequest = second as SurfaceRequest
        // transformationInfo is dereferenced only for a high dynamic range, so a null info with a
        // standard range passes through as DEFAULT.
        if (nextRequest.dynamicRange.isHighDynamicRange() && transformationInfo!!.hasCameraTransform) {
            mutablePropBufferFormat = InputFormat.YUV
        }
        val glRenderer: GlRenderer = processor.glRenderer
        // Both checks run before the renderer is changed, so this must be called after
        // initialisation and on the renderer's GL thread.
        GlUtils.checkInitialized(glRenderer.initialized, true)
        GlUtils.checkGlThread(glRenderer.glThread)
        // The external shader is re-activated only when the format differs, so repeated updates
        // with the same format leave it untouched.
        if (glRenderer.inputFormat !== mutablePropBufferFormat) {
            glRenderer.inputFormat = mutablePropBufferFormat
            glRenderer.activateExternalShader(glRenderer.externalTextureId)
        }
    }

    /**
     * The pending flag is cleared before the message is sent, so the state no longer reads pending
     * by the time send runs.
     */
    fun onMessage(message: Message?) {
        (first as MessageState).pending = false
        (second as MessageSink).send(message)
    }

    /**
     * Each kind hands futureCompleter to work that this method does not complete itself, and
     * returns a string that CallbackToFutureAdapter uses to describe the future.
     */
    override fun attachCompleter(
        futureCompleter: CallbackToFutureAdapter.Completer<Any?>
    ): Any? {
        when (kind) {
            2 -> {
                val cameraX: CameraX = first as CameraX
                // The start time is taken before scheduling, so the init task measures from this
                // call, including time queued on the executor.
                val initializationStartTimeMs: Long = SystemClock.elapsedRealtime()
                val context = second as Context?
                val executor: Executor = cameraX.cameraExecutor
                executor.execute(
                    CameraInitTask(
                        cameraX, context, executor, 1, futureCompleter,
                        initializationStartTimeMs
                    )
                )
                return "CameraX initInternal"
            }

            4 -> {
                val request: SurfaceRequest = first as SurfaceRequest
                (second as AtomicReference<Any?>).set(futureCompleter)
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }

            13 -> {
                val processor: DefaultSurfaceProcessor = first as DefaultSurfaceProcessor
                val surface: DynamicRange = second as DynamicRange
                // The completer travels into the CameraTask together with the processor and
                // dynamic range, with FallbackRunnable(9) as the second argument to executeSafely.
                processor.executeSafely(
                    CameraTask(processor, surface, futureCompleter),
                    FallbackRunnable(9)
                )
                return "Init GlRenderer"
            }

            14 -> {
                // Mirrors kind 13 for a DualSurfaceProcessor, with the same tag.
                val processor2: DualSurfaceProcessor = first as DualSurfaceProcessor
                val surface: DynamicRange = second as DynamicRange
                processor2.executeSafely(
                    CameraTask(processor2, surface, futureCompleter),
                    FallbackRunnable(9)
                )
                return "Init GlRenderer"
            }

            else -> {
                // Other kinds store the completer's hashCode in the capture config's tag bundle
                // under the streamUpdate key; the returned tag carries the same number.
                val hashCode: Int = futureCompleter.hashCode()
                val surfaceRequest: SessionConfigBuilder = second as SessionConfigBuilder
                (surfaceRequest.captureConfigBuilder.tagBundle as MutableTagBundle).tagMap.put(
                    "androidx.camera.video.VideoCapture.streamUpdate",
                    hashCode
                )
                // One AtomicBoolean is shared by the cancellation listener and the
                // SurfaceUpdateCallback, so both see the same cancelled state.
                val isCancelled: AtomicBoolean =
                    AtomicBoolean(false)
                val completer: SurfaceUpdateCallback = SurfaceUpdateCallback(
                    isCancelled,
                    futureCompleter, surfaceRequest
                )
                futureCompleter.addCancellationListener(
                    CameraTask(
                        isCancelled,
                        surfaceRequest, completer, 16
                    ),
                    CameraExecutors.directExecutor()
                )
                // The same callback object that completes the future is registered as a camera
                // capture callback on the capture config builder.
                surfaceRequest.captureConfigBuilder.addCameraCaptureCallback(completer)
                // Example: a completer hashCode of 0x1a2b gives
                // "androidx.camera.video.VideoCapture.streamUpdate[0x1a2b]", matching the number
                // put in the tag map.
                return String.format(
                    "%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                    futureCompleter.hashCode()
                )
            }
        }
    }

    /**
     * Kinds 21 to 28 each call one listener callback with the EventTime in first and a typed
     * payload in second. Any other kind, including 29, calls onRenderedFirstFrame with second
     * uncast.
     */
    override fun invoke(param1Object: Any?) {
        val listener: AnalyticsListener = param1Object as AnalyticsListener
        when (kind) {
            21 -> listener.onPlayerAttributesChanged(first as EventTime?, second as PlayerAttributes?)
            22 -> listener.onPlayerMetadataChanged(first as EventTime?, second as PlayerMetadata?)
            23 -> listener.onPlaybackParametersChanged(first as EventTime?, second as PlaybackParameters?)
            24 -> listener.onPlayerCommandsChanged(first as EventTime?, second as PlayerCommands?)
            25 -> listener.onDecoderEnabled(first as EventTime?, second as DecoderCounters?)
            26 -> listener.onTracksChanged(first as EventTime?, second as TrackGroups?)
            27 -> listener.onError(first as EventTime?, second as Exception?)
            28 -> {
                // Kind 28 casts to a non-null VideoSize, so a null second throws here, while the
                // other branches pass nullable values on.
                val videoSize: VideoSize = second as VideoSize
                listener.onVideoSizeChanged(first as EventTime?, videoSize)
            }

            else -> listener.onRenderedFirstFrame(first as EventTime?, second)
        }
    }

    /** Kind 1: copies the visited option of the config in second into the builder in first. */
    override fun visitOption(option: impl.ConfigOption) {
        (first as camera.control.ConfigBuilder).config.put(option, (second as config.Config).retrieveOption(option))
    }

    /**
     * Ordinals 1 and 2 start a frame-timings observer, ordinal 0 stops and clears it, and any
     * other ordinal throws NoWhenBranchMatchedException.
     */
    override fun onStateChanged(state: TracingState, enabled: Boolean) {
        val containerInstance: ReactHostImpl = first as ReactHostImpl
        val window: Window? = null
        when (state.ordinal) {
            1, 2 -> {
                // The enabled flag goes to the observer, and its callback wraps the inspector
                // target held in second.
                val observer = FrameTimingsObserver(
                    enabled, FrameTimingsCallback(
                        second as ReactHostInspectorTarget?, 8
                    )
                )
                val activity: Activity? = containerInstance.b()
                // With no activity returned, the observer is given a null window and still
                // started.
                observer.setCurrentWindow(if (activity != null) activity.window else window)
                observer.start()
                // The new observer is stored on the host so that the ordinal-0 branch can later
                // stop it.
                containerInstance.t = observer
                return
            }

            0 -> {
                // With no observer stored, the ?. call skips stop, and the field is cleared either
                // way.
                containerInstance.t?.stop()
                containerInstance.t = null
                return
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Converts each detected face into a map with a rect, three head Euler angles, optional
     * probabilities and tracking id, and landmark and contour maps. The whole list is reported
     * with one success call, and an empty input reports an empty list.
     */
    override fun onSuccess(param1Object: Any?) {
        val faces = param1Object as List<*>
        val faceList: ResultSink = second as ResultSink
        val facesList: MutableList<Any?> = java.util.ArrayList<Any?>(faces.size)
        for (face: Face in faces as List<Face>) {
            val faceData: HashMap<String?, Any?> = HashMap<String?, Any?>()
            val boundingBoxData: HashMap<String?, Any?> = HashMap<String?, Any?>()
            val boundingBox: Rect? = face.boundingBox
            // The bounding box must be present, since !! throws when it is null.
            boundingBoxData.put("left", boundingBox!!.left)
            boundingBoxData.put("top", boundingBox.top)
            boundingBoxData.put("right", boundingBox.right)
            boundingBoxData.put("bottom", boundingBox.bottom)
            faceData.put("rect", boundingBoxData)
            faceData.put("headEulerAngleX", face.headEulerAngleX)
            faceData.put("headEulerAngleY", face.headEulerAngleY)
            faceData.put("headEulerAngleZ", face.headEulerAngleZ)

            // Placing probabilities
            val smilingProbability: Float = face.smilingProbability
            // Probabilities outside 0 to 1 are omitted, not clamped: -1 leaves the key absent,
            // while 0.8 is stored.
            if (smilingProbability >= 0 && smilingProbability <= 1) {
                faceData.put("smilingProbability", smilingProbability)
            }
            val leftEyeOpenProbability: Float = face.leftEyeOpenProbability
            if (leftEyeOpenProbability >= 0 && leftEyeOpenProbability <= 1) {
                faceData.put("leftEyeOpenProbability", leftEyeOpenProbability)
            }
            val rightEyeOpenProbability: Float = face.rightEyeOpenProbability
            if (rightEyeOpenProbability >= 0 && rightEyeOpenProbability <= 1) {
                faceData.put("rightEyeOpenProbability", rightEyeOpenProbability)
            }
            val trackingId: Int = face.trackingId
            // The trackingId key is present only when the value is not -1.
            if (trackingId != -1) {
                faceData.put("trackingId", trackingId)
            }
            val landmarks: HashMap<String?, Any?> = HashMap<String?, Any?>()
            // Each landmark key holds what c0_2.L returns for the face and that key's fixed
            // number.
            landmarks.put(
                "bottomMouth", c0_2.L(
                    face,
                    0
                )
            )
            landmarks.put("rightMouth", c0_2.L(face, 11))
            landmarks.put("leftMouth", c0_2.L(face, 5))
            landmarks.put("rightEye", c0_2.L(face, 10))
            landmarks.put("leftEye", c0_2.L(face, 4))
            landmarks.put("rightEar", c0_2.L(face, 9))
            landmarks.put("leftEar", c0_2.L(face, 3))
            landmarks.put("rightCheek", c0_2.L(face, 7))
            landmarks.put("leftCheek", c0_2.L(face, 1))
            landmarks.put("noseBase", c0_2.L(face, 6))
            faceData.put("landmarks", landmarks)
            val contours: HashMap<String?, Any?> = HashMap<String?, Any?>()
            // Contour keys take c0_2.E values for the numbers 1 to 15, one number per key in the
            // listed order.
            contours.put("face", c0_2.E(face, 1))
            contours.put("leftEyebrowTop", c0_2.E(face, 2))
            contours.put("leftEyebrowBottom", c0_2.E(face, 3))
            contours.put("rightEyebrowTop", c0_2.E(face, 4))
            contours.put("rightEyebrowBottom", c0_2.E(face, 5))
            contours.put("leftEye", c0_2.E(face, 6))
            contours.put("rightEye", c0_2.E(face, 7))
            contours.put("upperLipTop", c0_2.E(face, 8))
            contours.put("upperLipBottom", c0_2.E(face, 9))
            contours.put("lowerLipTop", c0_2.E(face, 10))
            contours.put("lowerLipBottom", c0_2.E(face, 11))
            contours.put("noseBridge", c0_2.E(face, 12))
            contours.put("noseBottom", c0_2.E(face, 13))
            contours.put("leftCheek", c0_2.E(face, 14))
            contours.put("rightCheek", c0_2.E(face, 15))
            faceData.put("contours", contours)
            facesList.add(faceData)
        }
        // success runs once, after every face is converted, so an exception inside the loop means
        // it is never called.
        faceList.success(facesList)
    }
}
