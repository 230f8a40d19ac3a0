/*
 * The constructors store three untyped references plus a mode, and each interface method casts
 * those references to the types that method expects. In call(), mode 1 writes one event into
 * SQLite with a size check, transport-context lookup or insert, chunked payload and metadata rows.
 * Mode 2 reads event rows from a cursor into PersistedEvent objects, and any other mode builds
 * client metrics from drop counts. execute() runs the mode 1 write inside the store's transaction
 * and then schedules work. apply() opens a camera capture session under the session lock, and
 * attachCompleter() ties either a video encoder surface or a future to a completer.
 */
package eventstore;

import metrics.LogEventDropped;

import config.ReadableConfig;

import camera.SurfaceProvider;

import persistence.StoreFunction;

import media.MediaLoadData;
import media.MediaPeriodId;
import media.MediaSourceEventListener;
import media.LoadEventInfo;

import impl.SessionConfig;
import impl.TagBundle;
import impl.CaptureConfig;
import impl.DeferrableSurface;
import impl.CompleterCallback;
import impl.ConfigOption;
import impl.MutableOptionsBundle;
import impl.OptionsBundle;

import tracks.TrackInfoFactory;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;
import androidx.concurrent.futures.AbstractResolvableFuture;

import callbacks.SurfaceCallback;

import encoder.SurfaceInput;
import encoder.EncoderImpl;

import io.flutter.view.TextureRegistry;

import common.TrackGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import util.Consumer;
import util.Callback;

import collect.ListBuilders;
import collect.ImmutableList;

import concurrent.ListenableFuture;

import handlers.SurfaceHandler;

import session.StateCallback;
import session.SessionOpener;
import session.SessionStateCallback;
import session.CombinedStateCallback;
import session.CaptureSession;
import session.SessionStates;

import listeners.ListenerEvent;

import runtime.TransportContext;

import params.SessionConfigurationCompat;

/**
 * One class serves many callback interfaces. mode picks the branch in call() and attachCompleter(), and owner,
 * context and payload mean something different for each constructor.
 */
public final class EventStoreTask
        implements synchronization.CriticalSection, StoreFunction, Consumer, Resolver<Object>, TrackInfoFactory, SurfaceProvider, Callback, futures.AsyncFunction, ListenerEvent {
  // Selects the behaviour of the shared callback methods.
  public final int mode;
  /**
   * In call() this is the event to store (mode 1), the list that receives read events (mode 2), or
   * the client-metrics builder being filled (other modes).
   */
  public final Object payload;
  /**
   * The SQLiteEventStore in every call() branch; the other methods cast it to a capture session,
   * scheduler, preview, dispatcher, encoder session or future instead.
   */
  public final Object owner;
  /**
   * The transport context in call() modes 1 and 2, and the map that groups drop counts by log
   * source in the remaining modes.
   */
  public final Object context;

  /**
   * input is the list of resolved Surfaces, in the same order as the session's configuredSurfaces.
   * The result is a failed future for a wrong state or a CameraAccessException, and otherwise the
   * opener's future.
   */
  @Override
  public ListenableFuture apply(Object input) {
    CaptureSession captureSession = (CaptureSession) owner;
    SessionConfig sessionConfig = (SessionConfig) context;
    CameraDevice cameraDevice = (CameraDevice) payload;
    List surfaces = (List) input;
    futures.FailedFuture result;
    // The state check, the surface map update and setState(7) all happen under sessionLock, so no
    // other holder of that lock can change the state between the check and the update.
    synchronized (captureSession.sessionLock) {
      int stateIndex = SessionStates.indexOf(captureSession.state);
      // State indexes 0, 7 and 2 give an IllegalStateException future, and index 3 goes on to
      // open. Any other index gives a CancellationException future; for example, index 5 is
      // cancelled rather than rejected.
      if (stateIndex != 0 && stateIndex != 7 && stateIndex != 2) {
        if (stateIndex != 3) {
          String message =
                  "openCaptureSession() not execute in state: "
                          .concat(SessionStates.nameOf(captureSession.state));
          CancellationException cancellationException = new CancellationException(message);
          result = new futures.FailedFuture(cancellationException, 1);
        } else {
          // Pairs the configured surface at each index with the Surface at the same index of
          // input, so configuredSurfaces must hold at least surfaces.size() entries or get()
          // throws.
          captureSession.configuredSurfaceMap.clear();
          for (int index = 0; index < surfaces.size(); index++) {
            captureSession.configuredSurfaceMap.put((DeferrableSurface) captureSession.configuredSurfaces.get(index), (Surface) surfaces.get(index));
          }
          // From here the state index is 7, so a second apply() on the same session now falls into
          // the IllegalStateException branch.
          captureSession.setState(7);
          logger.Logger.debug("CaptureSession", "Opening capture session.");
          CombinedStateCallback sessionCallback = captureSession.captureStateCallback;
          List stateCallbacks = sessionConfig.sessionStateCallbacks;
          List callbackList = Arrays.asList(new StateCallback[]{sessionCallback, new CombinedStateCallback(stateCallbacks, 1)});
          // The session's own callback and a combined view of the config's state callbacks are
          // wrapped into one callback, so the opener notifies both.
          CombinedStateCallback combinedCallback = new CombinedStateCallback(callbackList, 2);
          CaptureConfig repeatingConfig = sessionConfig.repeatingCaptureConfig;
          OptionsBundle implementationOptions = repeatingConfig.implementationOptions;
          ReadableConfig readableConfig = new camera2.Camera2Config(implementationOptions);
          // The repeating config's surfaces, callbacks and tags are put into new collections,
          // which later make up the CaptureConfig used for the session-parameter request.
          Set surfaceSet = new HashSet();
          ArrayList captureCallbacks = new ArrayList();
          surfaceSet.addAll(repeatingConfig.surfaces);
          MutableOptionsBundle mutableOptions = MutableOptionsBundle.from(repeatingConfig.implementationOptions);
          int templateType = repeatingConfig.templateType;
          captureCallbacks.addAll(repeatingConfig.cameraCaptureCallbacks);
          boolean useRepeatingSurface = repeatingConfig.useRepeatingSurface;
          ArrayMap tagValues = new ArrayMap();
          TagBundle tagBundle = repeatingConfig.tagBundle;
          for (String key : (Set<String>) tagBundle.tagMap.keySet()) {
            tagValues.put(key, tagBundle.tagMap.get(key));
          }
          TagBundle mutableTags = new impl.MutableTagBundle(tagValues);
          boolean postviewEnabled = repeatingConfig.postviewEnabled;
          Map outputConfigMap = new HashMap();
          // Matching grouped output configs to existing platform configurations happens only with
          // outputConfigsEnabled on Android VANILLA_ICE_CREAM or later. Otherwise the map stays
          // empty and every output config is created fresh below.
          if (captureSession.outputConfigsEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            outputConfigMap = CaptureSession.matchOutputConfigurations(CaptureSession.groupOutputConfigs(sessionConfig.outputConfigs), captureSession.configuredSurfaceMap);
          }
          ArrayList outputConfigurations = new ArrayList();
          ConfigOption physicalCameraIdOption = camera2.Camera2Config.PHYSICAL_CAMERA_ID_OPTION;
          // Read from the repeating config's implementation options, defaulting to null when the
          // option is absent.
          String physicalCameraId = (String) readableConfig.options.retrieveOption(physicalCameraIdOption, null);
          for (impl.OutputConfig outputConfig : (ArrayList<impl.OutputConfig>) sessionConfig.outputConfigs) {
            params.OutputConfigurationCompat outputConfiguration;
            if (captureSession.outputConfigsEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
              outputConfiguration = (params.OutputConfigurationCompat) outputConfigMap.get(outputConfig);
            } else {
              outputConfiguration = null;
            }
            // Only newly created configurations receive a stream use case from streamUseCaseMap.
            // Matched ones are used as returned by the match.
            if (outputConfiguration == null) {
              outputConfiguration = captureSession.createOutputConfiguration(outputConfig, captureSession.configuredSurfaceMap, physicalCameraId);
              if (captureSession.streamUseCaseMap.containsKey(outputConfig.surface)) {
                long streamUseCase = (Long) captureSession.streamUseCaseMap.get(outputConfig.surface);
                outputConfiguration.impl.setStreamUseCase(streamUseCase);
              }
            }
            outputConfigurations.add(outputConfiguration);
          }
          ArrayList platformConfigurations = CaptureSession.toOutputConfigurations(outputConfigurations);
          SessionOpener opener = captureSession.sessionOpener;
          int sessionType = sessionConfig.sessionType;
          // The opener's state callback is replaced before the session configuration is built, so
          // this session reports through the combined callback.
          opener.stateCallback = combinedCallback;
          SessionStateCallback openerCallback = new SessionStateCallback(opener, 1);
          executors.SequentialExecutor openerExecutor = opener.executor;
          SessionConfigurationCompat sessionConfiguration = new SessionConfigurationCompat(sessionType, platformConfigurations, openerExecutor, openerCallback);
          // An input configuration is attached only when templateType is 5 and inputConfiguration
          // is non-null; for every other template it is ignored.
          if (sessionConfig.repeatingCaptureConfig.templateType == 5) {
            InputConfiguration inputConfiguration = sessionConfig.inputConfiguration;
            if (inputConfiguration != null) {
              params.InputConfigurationCompat inputConfigurationCompat = params.InputConfigurationCompat.wrap(inputConfiguration);
              sessionConfiguration.impl.setInputConfiguration(inputConfigurationCompat);
            }
          }
          // Session parameters come from a request built from the copied repeating config. A null
          // request leaves them unset, and a CameraAccessException returns a failed future instead
          // of opening the session.
          try {
            ArrayList surfaceList = new ArrayList(surfaceSet);
            OptionsBundle options = OptionsBundle.from(mutableOptions);
            ArrayList callbacksCopy = new ArrayList(captureCallbacks);
            ArrayMap tagCopy = new ArrayMap();
            for (String key : (Set<String>) mutableTags.tagMap.keySet()) {
              tagCopy.put(key, mutableTags.tagMap.get(key));
            }
            TagBundle tags = new TagBundle(tagCopy);
            CaptureRequest request =
                    requests.CaptureRequests.build(
                            new CaptureConfig(surfaceList, options, templateType, postviewEnabled, callbacksCopy, useRepeatingSurface, tags, null),
                            cameraDevice,
                            captureSession.requestParameters);
            if (request != null) {
              sessionConfiguration.impl.setSessionParameters(request);
            }
          } catch (CameraAccessException e) {
            return new futures.FailedFuture(e, 1);
          }
          // The configured surfaces are passed to the opener along with the device and
          // configuration; its future becomes this method's result.
          return captureSession.sessionOpener.openCaptureSession(cameraDevice, sessionConfiguration, captureSession.configuredSurfaces);
        }
      } else {
        String message = "openCaptureSession() should not be possible in state: ".concat(SessionStates.nameOf(captureSession.state));
        IllegalStateException illegalState = new IllegalStateException(message);
        return new futures.FailedFuture(illegalState, 1);
      }
    }
    // Reached only from the CancellationException branch, because every other path returns inside
    // the lock.
    return result;
  }

  /**
   * Built by execute() with mode 1, so owner is the store, payload the event and context its
   * transport context.
   */
  public EventStoreTask(
          persistence.SQLiteEventStore store, Object payload, TransportContext context, int mode) {
    this.mode = mode;
    this.owner = store;
    this.payload = payload;
    this.context = context;
  }

  /**
   * Mode 5 for attachCompleter(): owner is the future, context the executor used for callbacks, and payload the
   * surface list used only in the returned label.
   */
  public EventStoreTask(
          AbstractResolvableFuture future,
          executors.SequentialExecutor executor,
          List list) {
    mode = 5;
    owner = future;
    context = executor;
    payload = list;
  }

  /**
   * Sets mode 11 for invoke(), which passes the event time, load data and error on to onLoadError.
   */
  public EventStoreTask(analytics.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
    mode = 11;
    this.owner = eventTime;
    this.context = mediaLoadData;
    this.payload = error;
  }

  /**
   * General form: the caller picks the mode and must pass references whose types match what that
   * mode's method casts them to.
   */
  public EventStoreTask(Object owner, Object context, Object payload, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.context = context;
    this.payload = payload;
  }

  /**
   * input is the SQLiteDatabase in mode 1 and a Cursor in every other mode.
   */
  @Override
  public Object call(Object input) {
    metrics.DropReason cacheFull = metrics.DropReason.CACHE_FULL;
    Object payload = this.payload;
    Object context = this.context;
    Object owner = this.owner;
    switch (mode) {
      case 1:
        {
          SQLiteDatabase database = (SQLiteDatabase) input;
          persistence.SQLiteEventStore store = (persistence.SQLiteEventStore) owner;

          // Database size is page_count times page_size; for example, 1000 pages of 4096 bytes
          // give 4,096,000 bytes.
          long pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
          long byteSize = store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
          persistence.EventStoreConfig storeConfig = store.config;
          long maxStorageSize = storeConfig.maxStorageSizeInBytes;
          runtime.EventInternal event = (runtime.EventInternal) payload;
          String transportName = event.transportName;
          Long rowId;
          // Once the size reaches maxStorageSizeInBytes the event is not written. Instead one
          // CACHE_FULL drop is recorded for its transport name and -1 is returned.
          if (byteSize >= maxStorageSize) {
            store.recordLogEventDropped(1L, cacheFull, transportName);
            rowId = -1L;
          } else {
            TransportContext transportContext = (TransportContext) context;
            // Reuses the existing transport context row when one is found. Otherwise it inserts a
            // new row with next_request_ms 0 and adds Base64 extras only when extras are non-null.
            Long existingContextId = persistence.SQLiteEventStore.getTransportContextId(database, transportContext);
            long contextId;
            if (existingContextId != null) {
              contextId = existingContextId;
            } else {
              ContentValues values = new ContentValues();
              values.put("backend_name", transportContext.backendName);
              values.put("priority", Integer.valueOf(mapping.PriorityMapping.toInt(transportContext.priority)));
              values.put("next_request_ms", Integer.valueOf(0));
              byte[] extras = transportContext.extras;
              if (extras != null) {
                values.put("extras", Base64.encodeToString(extras, Base64.DEFAULT));
              }
              contextId = database.insert("transport_contexts", null, values);
            }
            runtime.EncodedPayload encodedPayload = event.encodedPayload;
            byte[] bytes = encodedPayload.bytes;
            int length = bytes.length;
            int maxBlobSize = storeConfig.maxBlobByteSizePerRow;
            boolean inline;
            // A payload exactly maxBlobByteSizePerRow long is still stored inline.
            if (length <= maxBlobSize) {
              inline = true;
            } else {
              inline = false;
            }
            ContentValues values = new ContentValues();
            values.put("context_id", Long.valueOf(contextId));
            values.put("transport_name", transportName);
            values.put("timestamp_ms", Long.valueOf(event.eventMillis));
            values.put("uptime_ms", Long.valueOf(event.uptimeMillis));
            values.put("payload_encoding", encodedPayload.encoding.name);
            values.put("code", event.code);
            values.put("num_attempts", Integer.valueOf(0));
            values.put("inline", Boolean.valueOf(inline));
            // A non-inline event row stores an empty payload, and its bytes go to event_payloads
            // instead.
            values.put("payload", inline ? bytes : new byte[0]);
            long eventRowId = database.insert("events", null, values);
            // Payloads larger than one row are stored in numbered chunks.
            if (!inline) {
              // The chunk count rounds up. With 2500 bytes and a limit of 1000 there are 3 chunks
              // covering bytes 0–999, 1000–1999 and 2000–2499, numbered 1 to 3 in sequence_num.
              int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
              for (int chunkIndex = 1; chunkIndex <= chunkCount; chunkIndex++) {
                byte[] chunk = Arrays.copyOfRange(bytes, (chunkIndex - 1) * maxBlobSize, Math.min(chunkIndex * maxBlobSize, bytes.length));
                ContentValues chunkValues = new ContentValues();
                chunkValues.put("event_id", Long.valueOf(eventRowId));
                chunkValues.put("sequence_num", Integer.valueOf(chunkIndex));
                chunkValues.put("bytes", chunk);
                database.insert("event_payloads", null, chunkValues);
              }
            }
            // Writes one event_metadata row per metadata entry, each linked to the new event row
            // id.
            for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext(); ) {
              Map.Entry entry = (Map.Entry) iterator.next();
              ContentValues metadataValues = new ContentValues();
              metadataValues.put("event_id", Long.valueOf(eventRowId));
              metadataValues.put("name", (String) entry.getKey());
              metadataValues.put("value", (String) entry.getValue());
              database.insert("event_metadata", null, metadataValues);
            }
            // The new event row id is returned, and execute() receives it from inTransaction.
            rowId = eventRowId;
          }
          return rowId;
        }

      case 2:
        {
          // Columns are read by position: 0 id, 1 transport name, 2 event time, 3 uptime, 4
          // encoding, 5 inline payload, 6 code and 7 inline flag. The query behind the cursor must
          // select them in this order.
          Cursor cursor = (Cursor) input;
          persistence.SQLiteEventStore store = (persistence.SQLiteEventStore) owner;

          store.getClass();
          while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            int inline = cursor.getInt(7) != 0 ? 1 : 0;
            builder.EventInternalBuilder eventBuilder = new builder.EventInternalBuilder();
            eventBuilder.metadata = new HashMap();
            String transportName = cursor.getString(1);
            // A null transport name throws and ends the loop, with the events read so far already
            // in the payload list.
            if (transportName == null) {
              throw new NullPointerException("Null transportName");
            }
            eventBuilder.transportName = transportName;
            eventBuilder.eventMillis = cursor.getLong(2);
            eventBuilder.uptimeMillis = cursor.getLong(3);
            if (inline != 0) {
              String encodingName = cursor.getString(4);
              // A null encoding column falls back to DEFAULT_ENCODING in both branches.
              encoding.Encoding payloadEncoding = encodingName == null ? persistence.SQLiteEventStore.DEFAULT_ENCODING : new encoding.Encoding(encodingName);
              byte[] blob = cursor.getBlob(5);
              eventBuilder.encodedPayload = new runtime.EncodedPayload(payloadEncoding, blob);
            } else {
              String encodingName = cursor.getString(4);
              encoding.Encoding payloadEncoding = encodingName == null ? persistence.SQLiteEventStore.DEFAULT_ENCODING : new encoding.Encoding(encodingName);
              // Chunks are ordered by sequence_num, so joining them in cursor order restores the
              // original byte order.
              Cursor payloadCursor = store.getDb().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");

              byte[] bytes;
              try {
                // The first pass collects the chunks and their total length, and the second pass
                // copies them in turn. For example, chunks of 1000, 1000 and 500 bytes fill a
                // 2500-byte array at offsets 0, 1000 and 2000.
                ArrayList chunks = new ArrayList();
                int totalLength = 0;
                while (payloadCursor.moveToNext()) {
                  byte[] blob = payloadCursor.getBlob(0);
                  chunks.add(blob);
                  totalLength += blob.length;
                }
                bytes = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                  byte[] chunk = (byte[]) chunks.get(index);
                  System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                  offset += chunk.length;
                }
              } finally {
                // The chunk cursor is closed even when reading or copying throws.
                payloadCursor.close();
              }
              eventBuilder.encodedPayload = new runtime.EncodedPayload(payloadEncoding, bytes);
            }
            // A null code column leaves the builder's code unset.
            if (cursor.isNull(6)) {
            } else {
              eventBuilder.code = cursor.getInt(6);
            }
            runtime.EventInternal event = eventBuilder.build();
            TransportContext transportContext = (TransportContext) context;
            // Every event read by this task is paired with this task's single transport context.
            persistence.PersistedEvent persistedEvent = new persistence.PersistedEvent(eventId, transportContext, event);
            ((ArrayList) payload).add(persistedEvent);
          }

          return null;
        }

      // Reads drop counts per log source and reason, then fills the metrics builder with
      // per-source lists, the time window, storage size and app namespace.
      default:
        {
          Cursor cursor = (Cursor) input;
          persistence.SQLiteEventStore store = (persistence.SQLiteEventStore) owner;
          store.getClass();
          HashMap droppedEvents = (HashMap) context;
          while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            int reasonCode = cursor.getInt(1);
            metrics.DropReason reason = metrics.DropReason.REASON_UNKNOWN;
            // Codes 1 to 6 map to named reasons. Code 0 stays REASON_UNKNOWN without logging, and
            // any other code is logged and then treated as REASON_UNKNOWN.
            if (reasonCode != 0) {
              if (reasonCode == 1) {
                reason = metrics.DropReason.MESSAGE_TOO_OLD;
              } else if (reasonCode == 2) {
                reason = cacheFull;
              } else if (reasonCode == 3) {
                reason = metrics.DropReason.PAYLOAD_TOO_BIG;
              } else if (reasonCode == 4) {
                reason = metrics.DropReason.MAX_RETRIES_REACHED;
              } else if (reasonCode == 5) {
                reason = metrics.DropReason.INVALID_PAYLOD;
              } else if (reasonCode == 6) {
                reason = metrics.DropReason.SERVER_ERROR;
              } else {
                logging.Logging.warn(
                        "SQLiteEventStore",
                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                        reasonCode);
              }
            }
            long count = cursor.getLong(2);
            // A log source that appears again appends to its existing list, so each source ends up
            // with one list of drop records.
            if (!droppedEvents.containsKey(logSource)) {
              droppedEvents.put(logSource, new ArrayList());
            }
            ((List) droppedEvents.get(logSource)).add(new LogEventDropped(count, reason));
          }
          // Each source becomes one LogSourceMetrics with a read-only view of its list.
          Iterator iterator = droppedEvents.entrySet().iterator();
          metrics.ClientMetricsBuilder metricsBuilder = (metrics.ClientMetricsBuilder) payload;
          while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            metrics.LogSourceMetrics sourceMetrics = new metrics.LogSourceMetrics((String) entry.getKey(), Collections.unmodifiableList((List) entry.getValue()));
            metricsBuilder.logSourceMetricsList.add(sourceMetrics);
          }
          long currentTime = store.clock.getTime();
          SQLiteDatabase database = store.getDb();
          // The last upload time is read inside a transaction, and the window runs from that time
          // to the current clock time.
          database.beginTransaction();
          metrics.TimeWindow timeWindow;
          try {
            Cursor uploadCursor =
                    database.rawQuery(
                            "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            new String[0]);
            try {
              uploadCursor.moveToNext();
              long lastUpload = uploadCursor.getLong(0);
              timeWindow = new metrics.TimeWindow(lastUpload, currentTime);
            } finally {
              uploadCursor.close();
            }
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
          metricsBuilder.timeWindow = timeWindow;
          long pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
          long byteSize = store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
          // The storage limit comes from EventStoreConfig.DEFAULT, not from store.config as in
          // mode 1.
          long maxStorageSize = persistence.EventStoreConfig.DEFAULT.maxStorageSizeInBytes;
          metrics.StorageMetrics storageMetrics = new metrics.StorageMetrics(byteSize, maxStorageSize);
          metricsBuilder.globalMetrics = new metrics.GlobalMetrics(storageMetrics);
          metricsBuilder.appNamespace = store.packageNameSupplier.get();
          return new metrics.ClientMetrics(metricsBuilder.timeWindow, Collections.unmodifiableList(metricsBuilder.logSourceMetricsList), metricsBuilder.globalMetrics,
                  metricsBuilder.appNamespace);
        }
    }
  }

  /**
   * owner is the preview, context the Flutter SurfaceProducer and payload the SurfaceHandler. The
   * producer is sized to the requested resolution before its surface is handed to the request.
   */
  @Override
  public void onSurfaceRequested(camera.SurfaceRequest surfaceRequest) {
    preview.CameraPreview cameraPreview = (preview.CameraPreview) owner;
    cameraPreview.getClass();
    SurfaceCallback surfaceCallback = new SurfaceCallback(surfaceRequest, 21);
    TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) context;
    surfaceProducer.setCallback(surfaceCallback);
    surfaceProducer.setSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
    Surface forcedNewSurface = surfaceProducer.getForcedNewSurface();
    // Each request gets a new single-thread executor for its result callback, and the release
    // callback receives the preview, this surface and the handler.
    surfaceRequest.provideSurface(
            forcedNewSurface,
            Executors.newSingleThreadExecutor(),
            new output.SurfaceReleaseCallback(cameraPreview, forcedNewSurface, (SurfaceHandler) payload));
  }

  /**
   * Reports the stored load data to one listener, using the dispatcher's window index and the
   * stored period id.
   */
  @Override
  public void accept(Object input) {
    MediaSourceEventListener listener = (MediaSourceEventListener) input;
    int windowIndex = ((dispatch.MediaEventDispatcher) owner).windowIndex;
    MediaLoadData mediaLoadData = (MediaLoadData) payload;
    listener.onMediaLoadData(windowIndex, (MediaPeriodId) context, mediaLoadData);
  }

  /**
   * Stores the event through a mode 1 task inside the store's transaction, then asks the work
   * scheduler to schedule the event's transport context.
   */
  @Override
  public Object execute() {
    DefaultScheduler dispatcher = (DefaultScheduler) owner;
    persistence.SQLiteEventStore store = (persistence.SQLiteEventStore) dispatcher.eventStore;
    store.getClass();
    TransportContext transportContext = (TransportContext) context;
    runtime.EventInternal event = (runtime.EventInternal) payload;
    String tag = "TRuntime.".concat("SQLiteEventStore");
    // The message is built only when DEBUG is loggable for the tag TRuntime.SQLiteEventStore.
    if (Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, "Storing event with priority=" + transportContext.priority + ", name=" + event.transportName + " for destination " + transportContext.backendName);
    }
    ((Long) store.inTransaction(new EventStoreTask(store, event, transportContext, 1))).getClass();
    dispatcher.workScheduler.schedule(transportContext, 1, false);
    return null;
  }

  /**
   * Builds one TrackInfo per track in the group, so formatSupport must have at least
   * trackGroup.length entries. owner, context and payload are passed to every TrackInfo unchanged.
   */
  @Override
  public ImmutableList createTrackInfos(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
    collect.ListBuilder listBuilder = ListBuilders.builder();
    for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
      int support = formatSupport[trackIndex];
      listBuilder.add(
              new tracks.TrackInfo(
                      rendererIndex,
                      trackGroup,
                      trackIndex,
                      (tracks.TrackSelectorParameters) owner,
                      support,
                      (String) context,
                      (String) payload));
    }
    return listBuilder.build();
  }

  /**
   * Passes the stored event time, load data and error to the listener's onLoadError.
   */
  @Override
  public void invoke(Object listener) {
    ((analytics.AnalyticsListener) listener)
            .onLoadError((analytics.EventTime) owner, (MediaLoadData) context, (IOException) payload);
  }

  /**
   * The returned string is only a label for the future. Mode 5 links a future to the completer,
   * and every other mode sets up a video encoder whose surface later completes it.
   */
  @Override
  public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
    switch (mode) {
      default:
        {
          video.VideoEncoderSession encoderSession = (video.VideoEncoderSession) owner;
          camera.SurfaceRequest surfaceRequest = (camera.SurfaceRequest) context;
          encoder.EncoderConfig encoderConfig = (encoder.EncoderConfig) payload;
          setup:
          {
            EncoderImpl videoEncoder;
            try {
              // Lets the encoder's configuration failure be caught below.
              if (false) {
                throw (encoder.InvalidConfigException) null;
              }
              factory.EncoderFactory encoderFactory = (factory.EncoderFactory) encoderSession.encoderFactory;
              Executor executor = (Executor) encoderSession.executor;
              int sessionType = surfaceRequest.sessionType;
              encoderFactory.getClass();
              videoEncoder = new EncoderImpl(executor, encoderConfig, sessionType);
              // The encoder is stored on the session before its input type is checked, so it stays
              // set even when the input check fails.
              encoderSession.videoEncoder = videoEncoder;
            } catch (encoder.InvalidConfigException e) {
              logger.Logger.warn("VideoEncoderSession", "Unable to initialize video encoder.", e);
              completer.setException(e);
              // Leaves the setup block after reporting the failure, so the label is still
              // returned.
              break setup;
            }

            // Only a SurfaceInput can deliver a surface. Any other input is reported to
            // completer.setException as an AssertionError.
            encoder.EncoderInput encoderInput = videoEncoder.input;
            if (!(encoderInput instanceof SurfaceInput)) {
              completer.setException(new AssertionError("The EncoderInput of video isn't a SurfaceInput."));
            } else {
              SurfaceInput surfaceInput = (SurfaceInput) encoderInput;
              executors.SequentialExecutor sequentialExecutor = (executors.SequentialExecutor) encoderSession.sequentialExecutor;
              // A mode 9 task, holding the session, completer and surface request, is the listener
              // that receives surface updates.
              EventStoreTask surfaceListener = new EventStoreTask(encoderSession, completer, surfaceRequest, 9);
              Surface surface;
              // Installing the listener and executor and reading the current surface share the
              // input's lock, so the surface read here matches what the newly installed listener
              // would be sent.
              synchronized (surfaceInput.lock) {
                surfaceInput.surfaceUpdateListener = surfaceListener;
                sequentialExecutor.getClass();
                surfaceInput.surfaceUpdateExecutor = sequentialExecutor;
                surface = surfaceInput.surface;
              }
              // An existing surface is posted to the listener at once; a null surface means the
              // listener waits for a later update. A rejected post is only logged.
              if (surface != null) {
                try {
                  sequentialExecutor.execute(new runnables.SurfaceRunnable(22, surfaceListener, surface));
                } catch (RejectedExecutionException rejected) {
                  logger.Logger.warn(
                          surfaceInput.encoder.tag,
                          "Unable to post to the supplied executor.",
                          rejected);
                }
              }
            }
          }
          return "ConfigureVideoEncoderFuture " + encoderSession;
        }

      // Cancelling the completer runs a task built from the owned future, and the future's outcome
      // reaches the completer through a CompleterCallback. Both run on the sequential executor.
      case 5:
        {
          AbstractResolvableFuture future;
          cancellation.CancellationRunnable cancelTask = new cancellation.CancellationRunnable(future = (AbstractResolvableFuture) owner, 22);
          executors.SequentialExecutor executor = (executors.SequentialExecutor) context;
          completer.addCancellationListener(cancelTask, executor);
          futures.Futures.addCallback(future, new CompleterCallback(0, completer), executor);
          return "surfaceList[" + (List) payload + "]";
        }
    }
  }
}
