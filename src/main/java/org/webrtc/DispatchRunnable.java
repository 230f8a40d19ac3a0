/*
 * Packages a receiver, an argument and an extra object with an integer case id so that one
 * deferred action can be handed to an executor or handler as a plain Runnable. When run()
 * executes, it casts the three untyped fields to the types the chosen case expects and performs
 * that one action. The actions include renderer and file-writer calls, player session and
 * analytics updates, camera screen-flash, focus-metering and zoom requests, and surface and
 * listener callbacks. Instances hold no shared state. If the case id does not match the objects
 * passed in, the cast in that branch throws ClassCastException only when the task runs, not when
 * it is built.
 */
package org.webrtc;

import scheduling.ScheduledExecutor;

import dispatch.Dispatcher;

import core.PipModeListener;
import core.Reading;
import core.Exposure;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Pair;
import android.util.Rational;
import android.view.AttachedSurfaceControl;
import android.view.Surface;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

import com.facebook.react.uimanager.D_2;
import com.facebook.react.uimanager.ThemedReactContext;
import com.reactnativepagerview.PagerViewViewManager;

import media.DeviceOptions;
import media.Format;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import common.Checks;

import collect.ListBuilder;
import collect.ImmutableList;

import player.Session;
import player.Response;
import player.Engine;
import player.Wrapper;

import analytics.ReportAction;
import analytics.Controller;
import analytics.Event;

import graphics.Hints;
import graphics.SurfaceUtil;

import camera.CameraControl;
import camera.CameraInfo;
import camera.Callback;
import camera.AfCallback;
import camera.ScheduledTask;
import camera.FocusMeteringControl;
import camera.ZoomState;
import camera.SessionBuilder;
import camera.ScreenFlashPipeline;

import results.Callbacks;
import results.PendingResult;

import video.PlayerView;
import video.LeaveHintListener;

import sources.MediaSource;

import compat.SurfaceCallbackHolder;
import compat.SyncHolder;

import events.PageEvent;

import widget.ViewPager;

import activity.PipContext;

import sync.SyncCallback;

import period.MediaItem;

import capture.MeteringPoints;
import capture.OperationError;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import app.support.CameraLogger;

import monitor.NetworkMonitor;

import back.navigation.ApiCompat;

/** Runs one of several deferred actions, selected by {@code caseId}. */
public final class DispatchRunnable implements Runnable {
  /**
   * Picks the branch in run(). Values 0 through 12 have their own branches, and any other value
   * falls through to the surface-sync default branch.
   */
  public final int caseId;

  /**
   * Object the action operates on. Its real type depends entirely on caseId, so any caller must
   * pair them correctly.
   */
  public final Object receiver;

  /**
   * First input to the action. Depending on the case it is a latch, a buffer, a list builder, a
   * pair, a completer, a context, a listener or a surface view.
   */
  public final Object argument;

  /**
   * Second input to the action. Several cases read it as a completer to resolve or as a callback
   * to run.
   */
  public final Object extra;

  /**
   * Unlike most sibling tasks, the case id comes last here, after the three payload objects.
   */
  public DispatchRunnable(Object receiver, Object argument, Object extra, int caseId) {
    this.caseId = caseId;
    this.receiver = receiver;
    this.argument = argument;
    this.extra = extra;
  }

  @Override
  public final void run() {
    // Every branch returns immediately, so exactly one action runs for each call.
    switch (caseId) {
      case 0:
        {
            // Here the argument is the latch and the extra is the frame listener, and both are
            // forwarded together with the renderer.
            CountDownLatch latch = (CountDownLatch) argument;
            EglRenderer.removeFrameListener((EglRenderer) receiver, latch, (EglRenderer.FrameListener) extra);
            return;
          }
      case 1:
        {
            VideoFrame frame = (VideoFrame) extra;
            VideoFileRenderer.d((VideoFileRenderer) receiver, (VideoFrame.I420Buffer) argument, frame);
            return;
          }
      case 2:
        {
            // Rebuilds the item list of a player session's builder, then pushes the engine's
            // current state into it.
            Session session = (Session) receiver;
            Objects.requireNonNull(session);
            ImmutableList frames = ((ListBuilder) argument).build();
            Controller controller = session.controller;
            Engine engine = controller.engine;
            // Calling getClass() forces an immediate NullPointerException if the engine is null,
            // before any builder field is touched.
            engine.getClass();
            SessionBuilder builder = controller.sessionBuilder;
            Objects.requireNonNull(builder);
            // The built list is copied into the builder. If it is empty, firstItem and
            // selectedItem keep whatever values they held before.
            builder.items = ImmutableList.copyOf(frames);
            if (!frames.isEmpty()) {
              builder.firstItem = (MediaItem) frames.get(0);
              MediaItem item = (MediaItem) extra;
              // The extra item is required to be non-null only when the list is non-empty, because
              // only then is it read.
              Objects.requireNonNull(item);
              builder.selectedItem = item;
            }
            // The item is resolved only once. An already resolved item survives later rebuilds
            // even if the list changes.
            if ((MediaItem) builder.resolvedItem == null) {
              builder.resolvedItem = SessionBuilder.resolve(engine, (ImmutableList) builder.items, (MediaItem) builder.firstItem, (DeviceOptions) builder.options);
            }
            builder.update(engine.getCurrentState());
            return;
          }
      case 3:
        {
            // The pair's first value carries the Integer and its second the MediaItem, while the
            // exception comes from extra.
            Controller controller = (Controller) ((Wrapper) receiver).owner.listener;
            Pair pair = (Pair) argument;
            controller.reportError((Integer) pair.first, (MediaItem) pair.second, (Exception) extra);
            return;
          }
      case 4:
        {
            Dispatcher dispatcher = (Dispatcher) receiver;
            Objects.requireNonNull(dispatcher);
            Engine engine = dispatcher.host.engine;
            engine.getClass();
            Controller controller = engine.controller;
            // The event is created first and then passed both to sendEvent and inside the
            // ReportAction, so both refer to the same event object.
            Event event = controller.createEvent();
            controller.sendEvent(event, 1009, new ReportAction(event, (Format) argument, (Response) extra, 1));
            return;
          }
      case 5:
        {
            ScreenFlashPipeline pipeline = (ScreenFlashPipeline) receiver;
            Objects.requireNonNull(pipeline);
            CameraLogger.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
            long currentTimeMillis = System.currentTimeMillis();
            // The deadline is three seconds from now in epoch milliseconds. For example, a current
            // time of 10000 gives a deadline of 13000.
            long deadline = TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis;
            // The reading is taken from the AtomicReference when the task runs, so the value set
            // last before execution is used.
            Reading reading = (Reading) ((AtomicReference) argument).get();
            pipeline.screenFlash.apply(deadline, reading);
            ((Completer) extra).set(null);
            return;
          }
      case 6:
        {
            FocusMeteringControl control = (FocusMeteringControl) receiver;
            Completer completer = (Completer) argument;
            MeteringPoints points = (MeteringPoints) extra;
            // An inactive camera fails the request at once, without reading regions or touching
            // any pending state.
            if (!control.active) {
              completer.setException(new OperationError("Camera is not active."));
            } else {
              Rect rect = ((CameraInfo) control.cameraControl.config.info).getCropRegion();
              Rational ratio;
              // The aspect ratio defaults to that of the crop region. For example, a 4000x3000
              // crop gives the ratio 4000/3000.
              if (control.previewAspectRatio != null) {
                ratio = control.previewAspectRatio;
              } else {
                Rect cropRect = ((CameraInfo) control.cameraControl.config.info).getCropRegion();
                ratio = new Rational(cropRect.width(), cropRect.height());
              }
              List afPoints = points.afPoints;
              // A missing region limit counts as 0, and each of AF, AE and AWB is converted with
              // its own limit.
              Integer maxAf = control.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
              List afRegions = control.toMeteringRegions(afPoints, maxAf == null ? 0 : maxAf.intValue(), ratio, rect, 1);
              List aePoints = points.aePoints;
              Integer maxAe = control.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
              List aeRegions = control.toMeteringRegions(aePoints, maxAe == null ? 0 : maxAe.intValue(), ratio, rect, 2);
              List awbPoints = points.awbPoints;
              Integer maxAwb = control.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
              List awbRegions = control.toMeteringRegions(awbPoints, maxAwb == null ? 0 : maxAwb.intValue(), ratio, rect, 4);
              // If no point maps to a supported region, the request fails and all earlier pending
              // state is left untouched.
              if (afRegions.isEmpty() && aeRegions.isEmpty() && awbRegions.isEmpty()) {
                completer.setException(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
              } else {
                control.cameraControl.removeCaptureCallback(control.afCallback);
                // Any earlier focus request is failed with a cancellation message and cleared
                // before the new completer takes its place, so only one request is pending at a
                // time.
                Completer previous = control.focusCompleter;
                if (previous != null) {
                  previous.setException(new OperationError("Cancelled by another startFocusAndMetering()"));
                  control.focusCompleter = null;
                }
                control.cameraControl.removeCaptureCallback(control.triggerCallback);
                Completer previousAe = control.triggerCompleter;
                if (previousAe != null) {
                  previousAe.setException(new OperationError("Cancelled by another startFocusAndMetering()"));
                  control.triggerCompleter = null;
                }
                Future pendingAf = control.autoCancelFuture;
                if (pendingAf != null) {
                  pendingAf.cancel(true);
                  control.autoCancelFuture = null;
                }
                control.focusCompleter = completer;
                // The shared empty array serves as the toArray template, so an empty region list
                // yields a zero-length array.
                MeteringRectangle[] empty = FocusMeteringControl.EMPTY_RECTANGLES;
                MeteringRectangle[] afRectangles = (MeteringRectangle[]) afRegions.toArray(empty);
                MeteringRectangle[] aeRectangles = (MeteringRectangle[]) aeRegions.toArray(empty);
                MeteringRectangle[] awbRectangles = (MeteringRectangle[]) awbRegions.toArray(empty);
                AfCallback previousAfCallback = control.afCallback;
                CameraControl cameraControl = control.cameraControl;
                cameraControl.removeCaptureCallback(previousAfCallback);
                Future pendingAfRetry = control.autoCancelFuture;
                if (pendingAfRetry != null) {
                  pendingAfRetry.cancel(true);
                  control.autoCancelFuture = null;
                }
                Future pendingAe = control.timeoutFuture;
                if (pendingAe != null) {
                  pendingAe.cancel(true);
                  control.timeoutFuture = null;
                }
                control.afRectangles = afRectangles;
                control.aeRectangles = aeRectangles;
                control.awbRectangles = awbRectangles;
                long timestamp;
                // With AF regions, AF is marked requested and incomplete and is triggered after
                // the session config is updated. Without them, AF counts as already completed.
                if (afRectangles.length > 0) {
                  control.afRequested = true;
                  control.afCompleted = false;
                  control.afSucceeded = false;
                  // The value returned by updateSessionConfig is kept as the timestamp given to
                  // the new AfCallback.
                  timestamp = cameraControl.updateSessionConfig();
                  control.triggerAf(true);
                } else {
                  control.afRequested = false;
                  control.afCompleted = true;
                  control.afSucceeded = false;
                  timestamp = cameraControl.updateSessionConfig();
                }
                control.afState = 0;
                boolean focusLocked = cameraControl.getSupportedAfMode(1) == 1;
                cameraControl.addCaptureCallback(control.afCallback = new AfCallback(control, focusLocked, timestamp));
                // Both scheduled tasks receive the incremented request id, which ties them to this
                // specific request.
                long requestId = control.requestId + 1L;
                control.requestId = requestId;
                ScheduledTask timeoutTask = new ScheduledTask(0, requestId, control);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                ScheduledExecutor executor = control.executor;
                // A 5000 ms task is always scheduled for a successful request. The second task is
                // added only when autoCancelDurationMs is positive.
                control.timeoutFuture = executor.schedule(timeoutTask, 5000L, unit);
                long delayMs = points.autoCancelDurationMs;
                if (delayMs > 0L) {
                  control.autoCancelFuture = executor.schedule(new ScheduledTask(1, requestId, control), delayMs, unit);
                }
              }
            }
            return;
          }
      case 7:
        {
            NetworkMonitor monitor = (NetworkMonitor) receiver;
            Completer completer = (Completer) argument;
            Exposure exposure = (Exposure) extra;
            // When inactive, the zoom ratio is reset to 1.0 and the request fails instead of being
            // applied.
            if (!monitor.active) {
              Exposure updated;
              // The reset and the snapshot happen under the same lock on zoomState, so the posted
              // state matches the ratio just set.
              synchronized ((ZoomState) monitor.zoomState) {
                ((ZoomState) monitor.zoomState).setZoomRatio(1.0f);
                updated = Exposure.snapshot((ZoomState) monitor.zoomState);
              }
              // The reset state is posted before the completer fails, so observers see the zoom
              // change before the caller sees the error.
              monitor.postState(updated);
              completer.setException(new OperationError("Camera is not active."));
            } else {
              ((CameraInfo) monitor.cameraInfo).setZoomValue(exposure.value, completer);
              ((CameraControl) monitor.cameraControl).updateSessionConfig();
            }
            return;
          }
      case 8:
        ((SurfaceCallbackHolder) receiver).callback.onSurfacePrepared((CameraCaptureSession) argument, (Surface) extra);
        return;
      case 9:
        {
            // Both the context and the page event are passed on together with the pager as the
            // receiver.
            ThemedReactContext context = (ThemedReactContext) argument;
            PageEvent pageEvent = (PageEvent) extra;
            PagerViewViewManager.a((ViewPager) receiver, context, pageEvent);
            return;
          }
      case 10:
        {
            // The code and detail are read from the pending result, and the exception from extra.
            PendingResult pending = (PendingResult) receiver;
            int code = pending.code;
            Exception error = (Exception) extra;
            ((Callbacks) argument).deliverError(code, pending.detail, error);
            return;
          }
      case 11:
        {
            // Both the picture-in-picture listener and the leave-hint listener are removed from
            // the same context.
            PipContext context = (PipContext) receiver;
            context.removeOnPictureInPictureModeChangedListener((PipModeListener) argument);
            context.removeOnUserLeaveHintListener((LeaveHintListener) extra);
            return;
          }
      case 12:
        {
            PlayerView view = (PlayerView) receiver;
            boolean released = view.released;
            MediaSource source = (MediaSource) argument;
            // Initialization is skipped only when the view is already released and the source is
            // the one it already holds. A new source always triggers initialization.
            if (!released || source != view.currentSource) {
              try {
                  view.initializePlayer(source);
              } catch (Exception initError) {
                  ((PlayerView) extra).initFailed = true;
                  // On failure, the extra view is flagged, the error is logged twice and printed,
                  // and then it is emitted with its message and the code "1001".
                  D_2.c("ReactExoplayerView", "Failed to initialize Player! 1");
                  D_2.c("ReactExoplayerView", initError.toString());
                  initError.printStackTrace();
                  view.eventBus.emitter.error(initError.toString(), initError, "1001");
              }
            }
            return;
          }
      default:
        {
            // The default branch handles every case id above 12.
            SyncHolder holder = (SyncHolder) receiver;
            Objects.requireNonNull(holder);
            AttachedSurfaceControl rootSurfaceControl = ((SurfaceView) argument).getRootSurfaceControl();
            // Nothing happens when the surface view has no root surface control.
            if (rootSurfaceControl != null) {
              SurfaceSyncGroup group = ApiCompat.createSurfaceSyncGroup();
              holder.syncGroup = group;
              // checkState turns a failed add into an exception, so the extra callback and the
              // transaction run only after the root surface control has joined the group.
              Checks.checkState(group.add(rootSurfaceControl, new SyncCallback(9)));
              ((Callback) extra).run();
              SurfaceUtil.applyTransaction(rootSurfaceControl, Hints.newTransaction());
            }
            return;
          }
    }
  }
}
