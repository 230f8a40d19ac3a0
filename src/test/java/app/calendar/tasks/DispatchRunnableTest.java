/*
 * Exercises DispatchRunnable, a single Runnable class whose constructor overloads and trailing
 * integer select quite different jobs: saving a calendar, posting a reply to a Handler, stepping
 * an app-bar fling, fetching an image over HTTP, requesting screen capture, completing a task
 * continuation, and dispatching secure-storage method calls. Each test builds one runnable, calls
 * run() on the test thread, and then checks the side effect it left behind. The storage tests
 * share the call helper and the answer field, so each call's outcome is read straight after run().
 */
package app.calendar.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.*;
import android.widget.*;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import appbar.AppBarChild;
import channel.MethodCall;

import com.facebook.imagepipeline.producers.*;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.react.bridge.*;
import com.google.android.material.appbar.AppBarLayout;
import com.oney.WebRTCModule.GetUserMediaImpl;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import reply.*;
import securestorage.*;
import tasks.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    Context app = RuntimeEnvironment.getApplication();
    SecureStorageHandler storage = new SecureStorageHandler(app);
    Object answer;

    /**
     * Turns alternating varargs into the argument map, so call("write", "key", "pin") sends
     * {key=pin}; an odd count throws on keyValue[i + 1]. Success stores the result, error stores
     * only the code, and notImplemented stores a marker string. answer is a field, so a call that
     * never replies returns the previous call's outcome.
     */
    Object call(String method, Object... keyValue) {
        Map<Object, Object> args = new HashMap<>();
        for (int i = 0; i < keyValue.length; i += 2) {
            args.put(keyValue[i], keyValue[i + 1]);
        }
        new DispatchRunnable(storage, new MethodCall(method, args), new MethodResult() {
            public void success(Object result) { answer = result; }
            public void error(String code, String message, Object details) { answer = code; }
            public void notImplemented() { answer = "not implemented"; }
        }, 6).run();
        return answer;
    }

    @Test public void savesACalendar() {
        PromiseImpl promise = new PromiseImpl();
        // With an empty details map the promise resolves to "1", the first _id a freshly created
        // CalendarStore table hands out.
        new DispatchRunnable(CalendarStore.install(), new WritableNativeMap(), promise, 0).run();
        assertEquals("1", promise.value);
    }

    @Test public void postsTheReplyOnTheHandler() {
        List<Object> got = new ArrayList<>();
        DispatchRunnable task = new DispatchRunnable();
        // The reply is produced by primary, delivered to secondary, and posted through tertiary.
        task.primary = (ReplyCallable) () -> "reply";
        task.secondary = (ReplyConsumer) got::add;
        task.tertiary = new Handler(Looper.getMainLooper());
        task.run();
        // The reply is posted to the main looper rather than delivered inline, so got stays empty
        // until the paused looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("reply"), got);
    }

    @Test public void appBarFollowsTheFlingThenLifts() {
        CoordinatorLayout parent = new CoordinatorLayout(app);
        AppBarChild bar = new AppBarChild(app);
        parent.addView(bar);
        // This sibling reports that it can scroll in either direction, giving the lift check
        // scrollable content to find.
        parent.addView(new ScrollView(app) {
            @Override public boolean canScrollVertically(int direction) { return true; }
        });
        bar.liftOnScroll = true;
        AppBarLayout.BaseBehavior behavior = new AppBarLayout.BaseBehavior();
        behavior.scroller = new OverScroller(app);
        // A zero-duration scroll from 0 to -40 is already at its end, so the first run moves the
        // bar straight to top -40.
        behavior.scroller.startScroll(0, 0, 0, -40, 0);
        DispatchRunnable fling = new DispatchRunnable(behavior, parent, bar, 2);
        fling.run();
        assertEquals(-40, bar.getTop());
        // The second run, with the scroller finished and liftOnScroll on, leaves the bar lifted.
        fling.run();
        assertTrue(bar.lifted);
    }

    @Test public void fetchesTheImageBody() throws Exception {
        // Port 0 lets the system pick a free port; the request URL is built from the port actually
        // bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // The declared length 3 matches the three body bytes, so the stream ends after "png".
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write("png".getBytes());
            exchange.close();
        });
        server.start();
        HttpUrlConnectionNetworkFetcher.HttpUrlConnectionNetworkFetchState state = new HttpUrlConnectionNetworkFetcher.HttpUrlConnectionNetworkFetchState(new BaseProducerContext(new ImageRequest(Uri.parse("http://localhost:" + server.getAddress().getPort()))));
        List<Object> got = new ArrayList<>();
        new DispatchRunnable(new HttpUrlConnectionNetworkFetcher(), state, new NetworkFetcher.Callback() {
            // Read errors are recorded rather than thrown, so a single "png" entry also shows that
            // onFailure never ran.
            public void onResponse(InputStream response, int responseLength) {
                try { got.add(new String(response.readAllBytes())); } catch (Exception e) { got.add(e); }
            }
            public void onFailure(Throwable throwable) { got.add(throwable); }
        }, 3).run();
        server.stop(0);
        assertEquals(List.of("png"), got);
    }

    @Test public void asksForScreenCapture() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        new DispatchRunnable(new GetUserMediaImpl(), activity, activity.getSystemService(MediaProjectionManager.class), 4).run();
        // The runnable starts an activity for result with the module's permission request code,
        // which Robolectric records on the shadow activity.
        assertEquals(GetUserMediaImpl.PERMISSION_REQUEST_CODE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test public void continuationCompletesCancelsOrFails() {
        TaskSource done = new TaskSource(), cancelled = new TaskSource(), failed = new TaskSource();
        // A continuation that returns normally completes its source, one throwing
        // CancellationException marks it cancelled, and any other exception, here
        // ArithmeticException from 1 / 0, is stored as the error.
        new DispatchRunnable(new TaskListener(done), task -> null, null).run();
        new DispatchRunnable(new TaskListener(cancelled), task -> { throw new CancellationException(); }, null).run();
        new DispatchRunnable(new TaskListener(failed), task -> 1 / 0, null).run();
        assertTrue(done.done && !done.canceled && cancelled.canceled);
        assertTrue(failed.error instanceof ArithmeticException);
    }

    @Test public void storageWritesEncryptedReadsAndTellsWhatItHolds() {
        // A write with no "value" entry answers with the string "null".
        assertEquals("null", call("write", "key", "pin"));
        call("write", "key", "pin", "value", "1234");
        // The raw preference stored under "pin" differs from the plaintext, so values are
        // transformed before they reach the "FlutterSecureStorage" preferences.
        assertNotEquals("1234", app.getSharedPreferences("FlutterSecureStorage", 0).getString("pin", null));
        assertEquals("1234", call("read", "key", "pin"));
        // readAll returns every stored key with its decoded value, not the stored form.
        assertEquals(Map.of("pin", "1234"), call("readAll"));
        assertEquals(true, call("containsKey", "key", "pin"));
    }

    @Test public void storageDeletesOneOrAll() {
        call("write", "key", "pin", "value", "1");
        call("write", "key", "name", "value", "2");
        call("delete", "key", "pin");
        assertEquals(Map.of("name", "2"), call("readAll"));
        call("deleteAll");
        assertEquals(Map.of(), call("readAll"));
        // "lock" is not a handled method, so the dispatch falls through to notImplemented.
        assertEquals("not implemented", call("lock"));
    }

    @Test public void unreadableDataIsReportedOrResetWhenAsked() {
        // This value is written directly to the preferences, bypassing the handler, so it cannot
        // be read back as handler-written data.
        app.getSharedPreferences("FlutterSecureStorage", 0).edit().putString("pin", "AAAAAAAAAAAAAAAAAAAA").apply();
        assertEquals("Exception encountered", call("read", "key", "pin"));
        // With resetOnError set to "true" the same failing read answers "Data has been reset"
        // instead of the exception code.
        assertEquals("Data has been reset", call("read", "key", "pin", "options", Map.of("resetOnError", "true")));
    }
}
