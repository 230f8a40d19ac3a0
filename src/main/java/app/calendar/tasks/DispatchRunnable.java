/*
 * Puts seven unrelated jobs behind one Runnable: a calendar call settled through a Promise,
 * running a callable and posting its reply to a Handler, stepping an app bar fling, fetching an
 * image over HTTP, starting the screen capture permission activity, completing a task source from
 * a listener's action, and handling secure storage method calls. The mode chooses the job and
 * fixes how run() casts the three Object slots, so each caller must fill the slots to match the
 * mode. Mode 2 reposts itself with postOnAnimation until the scroller stops, so one instance runs
 * once per animation frame.
 */
package app.calendar.tasks;

import appbar.AppBarChild;

import posting.PostedCleanup;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.projection.MediaProjectionConfig;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import channel.MethodCall;

import cipherconfig.AlgorithmPair;

import ciphers.KeyAlgorithm;
import ciphers.StorageAlgorithm;

import com.calendarevents.RNCalendarEvents;
import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;
import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher.HttpUrlConnectionNetworkFetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.google.android.material.appbar.AppBarLayout;
import com.oney.WebRTCModule.GetUserMediaImpl;

import reply.ReplyCallable;
import reply.ReplyConsumer;

import securestorage.MethodResult;
import securestorage.SecureStorageHandler;

import storage.SecureStorage;

import tasks.TaskAction;
import tasks.TaskListener;
import tasks.TaskSource;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class DispatchRunnable implements Runnable {
    // Selects which of the tasks below this runnable performs.
    public final int mode;
    /**
     * Holds, by mode: 0 a ReadableMap, 1 a ReplyCallable, 2 the CoordinatorLayout, 3 the fetch
     * state, 4 the Activity, 5 the TaskListener, and otherwise the MethodCall.
     */
    public Object primary;
    /**
     * Holds, by mode: 0 the Promise, 1 the ReplyConsumer, 2 the app bar View, 3 the
     * NetworkFetcher.Callback, 4 the MediaProjectionManager, 5 the TaskAction, and otherwise the
     * MethodResult.
     */
    public Object secondary;
    /**
     * Holds, by mode: 0 RNCalendarEvents, 1 the Handler, 2 the BaseBehavior, 3 the fetcher, 4
     * GetUserMediaImpl, 5 the action's input TaskSource, and otherwise the SecureStorageHandler.
     */
    public Object tertiary;

    /**
     * Fixes mode 1 with all slots null, so the slots must be assigned before run; otherwise run
     * throws when it posts to a null Handler.
     */
    public DispatchRunnable() {
        super();
        this.mode = 1;
    }

    /**
     * The first parameter goes to tertiary, and primary and secondary follow it.
     */
    public DispatchRunnable(Object tertiary, Object primary, Object secondary, int mode) {
        super();
        this.mode = mode;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The action receives source as its input, but run completes listener.source, which is a
     * separate object.
     */
    public DispatchRunnable(TaskListener listener, TaskAction action, TaskSource source) {
        super();
        this.mode = 5;
        this.primary = listener;
        this.secondary = action;
        this.tertiary = source;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    Promise promise = (Promise) this.secondary;
                    try {
                        // The long from a is boxed and resolved as its decimal string, so 42
                        // becomes "42".
                        promise.resolve(Long.valueOf(RNCalendarEvents.a((RNCalendarEvents) this.tertiary,
                                (ReadableMap) this.primary)).toString());
                    } catch (Throwable error) {
                        Log.e("RNCalendarEvents save calendar error", error.getMessage(), error);
                        promise.reject("save calendar error", error.getMessage(), error);
                    }
                    return;
                }
            case 1:
                {
                    // A failing call is reported to the consumer as a null result.
                    Object value = null;
                    try {
                        value = ((ReplyCallable) this.primary).call();
                    } catch (Exception error) {}
                    // The consumer and the value are wrapped together and posted to the Handler,
                    // so the consumer's work runs on that Handler's thread rather than this one.
                    PostedCleanup reply = new PostedCleanup(2, (ReplyConsumer) this.secondary, value);
                    ((Handler) this.tertiary).post(reply);
                    return;
                }
            case 2:
                {
                    View view = (View) this.secondary;
                    // A null view or a null scroller ends the frame loop, because nothing is
                    // reposted.
                    if (view != null) {
                        AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) this.tertiary;
                        OverScroller scroller = behavior.scroller;
                        if (scroller != null) {
                            boolean computeScrollOffset = scroller.computeScrollOffset();
                            CoordinatorLayout parent = (CoordinatorLayout) this.primary;
                            if (computeScrollOffset) {
                                // While the scroller still moves, its current Y becomes the header
                                // offset and this runnable schedules itself for the next frame.
                                behavior.setHeaderTopBottomOffset(parent, view, behavior.scroller.getCurrY());
                                view.postOnAnimation(this);
                            } else {
                                // Once the fling ends, the view must be an AppBarChild; when
                                // liftOnScroll is set, the lifted state is recomputed from the
                                // first scrolling child.
                                AppBarChild appBar = (AppBarChild) view;
                                behavior.onFlingFinished(parent, appBar);
                                if (appBar.liftOnScroll) {
                                    appBar.setLiftedState(appBar.shouldLift(AppBarLayout.BaseBehavior.findFirstScrollingChild(parent)));
                                }
                            }
                        }
                    }
                    return;
                }
            case 3:
                {
                    HttpUrlConnectionNetworkFetchState fetchState = (HttpUrlConnectionNetworkFetchState) this.primary;
                    NetworkFetcher.Callback callback = (NetworkFetcher.Callback) this.secondary;
                    HttpUrlConnectionNetworkFetcher fetcher = (HttpUrlConnectionNetworkFetcher) this.tertiary;
                    InputStream stream = null;
                    HttpURLConnection connection = null;
                    try {
                        connection = fetcher.downloadFrom(fetchState.getContext().getImageRequest().getSourceUri(), 5);
                        // responseTime is recorded right after downloadFrom returns and before the
                        // body is read.
                        fetchState.responseTime = fetcher.mMonotonicClock.now();
                        // With a null connection neither onResponse nor onFailure is called.
                        if (connection != null) {
                            stream = connection.getInputStream();
                            // The finally block closes the stream once onResponse returns, so the
                            // callback must finish reading it before returning.
                            callback.onResponse(stream, -1);
                        }
                    } catch (IOException error) {
                        // Only an IOException reaches onFailure; other exceptions leave run after
                        // the finally block has closed the stream and disconnected.
                        callback.onFailure(error);
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException ignored) {}
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                    return;
                }
            case 4:
                {
                    // The flag is read when this runs, not when the runnable is built.
                    boolean useDefaultDisplay = ((GetUserMediaImpl) this.tertiary).useDefaultDisplay;
                    MediaProjectionManager manager = (MediaProjectionManager) this.secondary;
                    Activity activity = (Activity) this.primary;
                    // Both branches use PERMISSION_REQUEST_CODE, so the result arrives under it
                    // either way.
                    if (useDefaultDisplay) {
                        activity.startActivityForResult(
                                manager.createScreenCaptureIntent(MediaProjectionConfig.createConfigForDefaultDisplay()),
                                GetUserMediaImpl.PERMISSION_REQUEST_CODE);
                    } else {
                        activity.startActivityForResult(manager.createScreenCaptureIntent(), GetUserMediaImpl.PERMISSION_REQUEST_CODE);
                    }
                    return;
                }
            case 5:
                {
                    TaskListener listener = (TaskListener) this.primary;
                    // listener.source is the task that gets completed, while tertiary is only the
                    // action's input.
                    TaskSource source = (TaskSource) listener.source;
                    try {
                        ((TaskAction) this.secondary).apply((TaskSource) this.tertiary);
                        // A successful action completes with null; if the source was already done,
                        // this IllegalStateException is caught by the general handler below and
                        // passed to listener.setException.
                        if (!source.trySetResult(null)) {
                            throw new IllegalStateException("Cannot set the result of a completed task.");
                        }
                    } catch (CancellationException error) {
                        if (!source.trySetCanceled()) {
                            // This throw happens inside a catch block, so it leaves run rather
                            // than reaching setException.
                            throw new IllegalStateException("Cannot cancel a completed task.");
                        }
                    } catch (Exception error) {
                        listener.setException(error);
                    }
                    return;
                }
            default:
                {
                    MethodCall call = (MethodCall) this.primary;
                    MethodResult result = (MethodResult) this.secondary;
                    SecureStorageHandler handler = (SecureStorageHandler) this.tertiary;
                    boolean resetOnError = false;
                    try {
                        // The options from the call's arguments replace the stored options before
                        // every method; if the arguments are null, the resulting exception lands
                        // in the general handler with resetOnError still false.
                        handler.storage.options = (Map) ((Map) call.arguments).get("options");
                        handler.storage.ensureOptions();
                        // The flag is true only for the string "true", so a Boolean true or "TRUE"
                        // leaves it false, and a key mapped to null throws here before the flag is
                        // set.
                        resetOnError = ((Map) handler.storage.options).containsKey("resetOnError")
                                && ((Map) handler.storage.options).get("resetOnError").equals("true");
                        switch (call.method) {
                            case "write":
                                {
                                    String key = SecureStorageHandler.getKeyFromCall(handler, call);
                                    String value = (String) ((Map) call.arguments).get("value");
                                    // With a missing or null value nothing is written and the
                                    // error code is "null".
                                    if (value != null) {
                                        handler.storage.write(key, value);
                                        result.success(null);
                                        return;
                                    }
                                    result.error("null", null, null);
                                    return;
                                }
                            case "read":
                                {
                                    String key = SecureStorageHandler.getKeyFromCall(handler, call);
                                    SecureStorage storage = handler.storage;
                                    // Each branch calls ensureInitialized before it touches
                                    // preferences.
                                    storage.ensureInitialized();
                                    if (((SharedPreferences) storage.preferences).contains(key)) {
                                        SecureStorage current = handler.storage;
                                        current.ensureInitialized();
                                        String value = ((SharedPreferences) current.preferences).getString(key, null);
                                        // Without encrypted preferences, the stored string is
                                        // passed through decodeRawValue before it is returned.
                                        result.success(!current.usesEncryptedPreferences()
                                                ? current.decodeRawValue(value)
                                                : value);
                                        return;
                                    }
                                    // A missing key resolves null and is never decoded.
                                    result.success(null);
                                    return;
                                }
                            case "readAll":
                                {
                                    result.success(handler.storage.readAll());
                                    return;
                                }
                            case "containsKey":
                                {
                                    String key = SecureStorageHandler.getKeyFromCall(handler, call);
                                    SecureStorage storage = handler.storage;
                                    storage.ensureInitialized();
                                    // Resolves a Boolean from a presence check alone, so the value
                                    // is neither read nor decoded.
                                    result.success(((SharedPreferences) storage.preferences).contains(key));
                                    return;
                                }
                            case "delete":
                                {
                                    String key = SecureStorageHandler.getKeyFromCall(handler, call);
                                    SecureStorage storage = handler.storage;
                                    storage.ensureInitialized();
                                    SharedPreferences.Editor editor = ((SharedPreferences) storage.preferences).edit();
                                    editor.remove(key);
                                    // apply updates memory at once and writes to disk in the
                                    // background, so success is reported before the disk write
                                    // finishes.
                                    editor.apply();
                                    result.success(null);
                                    return;
                                }
                            case "deleteAll":
                                {
                                    SecureStorage storage = handler.storage;
                                    storage.ensureInitialized();
                                    SharedPreferences.Editor editor = ((SharedPreferences) storage.preferences).edit();
                                    editor.clear();
                                    // Unless encrypted preferences are in use, the two
                                    // algorithm-name entries are written back after clear, so they
                                    // survive deleteAll.
                                    if (!storage.usesEncryptedPreferences()) {
                                        AlgorithmPair algorithms = (AlgorithmPair) storage.algorithms;
                                        editor.putString("FlutterSecureSAlgorithmKey",
                                                ((KeyAlgorithm) algorithms.keyAlgorithm).name());
                                        editor.putString("FlutterSecureSAlgorithmStorage",
                                                ((StorageAlgorithm) algorithms.storageAlgorithm).name());
                                    }
                                    editor.apply();
                                    result.success(null);
                                    return;
                                }
                            default:
                                result.notImplemented();
                                return;
                        }
                    } catch (FileNotFoundException error) {
                        // This handler comes before the general one, reports only the localized
                        // message rather than a stack trace, and ignores resetOnError.
                        Log.i("Creating sharedPrefs", error.getLocalizedMessage());
                        result.error("Exception encountered", call.method, error.getLocalizedMessage());
                    } catch (Exception error) {
                        // Any other failure wipes storage when resetOnError is true and reports
                        // success with a fixed message instead of the error.
                        if (resetOnError) {
                            // Clear all stored data and keep only the algorithm markers.
                            try {
                                SecureStorage storage = handler.storage;
                                storage.ensureInitialized();
                                SharedPreferences.Editor editor = ((SharedPreferences) storage.preferences).edit();
                                editor.clear();
                                if (!storage.usesEncryptedPreferences()) {
                                    AlgorithmPair algorithms = (AlgorithmPair) storage.algorithms;
                                    editor.putString("FlutterSecureSAlgorithmKey",
                                            ((KeyAlgorithm) algorithms.keyAlgorithm).name());
                                    editor.putString("FlutterSecureSAlgorithmStorage",
                                            ((StorageAlgorithm) algorithms.storageAlgorithm).name());
                                }
                                editor.apply();
                                result.success("Data has been reset");
                            } catch (Exception resetError) {
                                StringWriter writer = new StringWriter();
                                resetError.printStackTrace(new PrintWriter(writer));
                                result.error("Exception encountered", call.method, writer.toString());
                            }
                            return;
                        }
                        // Without resetOnError, the full stack trace text is sent back as the
                        // error details, with the method name as the message.
                        StringWriter writer = new StringWriter();
                        error.printStackTrace(new PrintWriter(writer));
                        result.error("Exception encountered", call.method, writer.toString());
                    }
                    return;
                }
        }
    }
}
