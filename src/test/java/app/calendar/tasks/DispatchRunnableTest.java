package app.calendar.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import appbar.AppBarChild;

import channel.MethodCall;

import com.calendarevents.RNCalendarEvents;
import com.facebook.imagepipeline.producers.M_2;
import com.facebook.imagepipeline.producers.d_2;
import com.facebook.imagepipeline.producers.w_2;
import com.facebook.imagepipeline.producers.x_2;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.android.material.appbar.AppBarLayout$BaseBehavior;
import com.oney.WebRTCModule.q_2;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reply.ReplyConsumer;

import securestorage.MethodResult;
import securestorage.SecureStorageHandler;

import tasks.TaskListener;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    Context app = RuntimeEnvironment.getApplication();
    SecureStorageHandler storage = new SecureStorageHandler(app);
    Object answer;

    Object call(String method, String... keyValue) {
        Map<String, Object> args = new HashMap<>();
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
        RNCalendarEvents events = CalendarStore.install();
        PromiseImpl promise = new PromiseImpl();
        WritableNativeMap details = new WritableNativeMap();
        details.putString("name", "school");
        new DispatchRunnable(events, details, promise, 0).run();
        assertEquals("1", promise.value);
    }

    @Test public void postsTheReplyOrNullOnTheHandler() {
        Object[] got = {"unset", "unset"};
        for (int i = 0; i < 2; i++) {
            int slot = i;
            DispatchRunnable task = new DispatchRunnable();
            task.primary = (reply.ReplyCallable) () -> slot == 0 ? "reply" : Integer.parseInt("x");
            task.secondary = (ReplyConsumer) value -> got[slot] = value;
            task.tertiary = new Handler(Looper.getMainLooper());
            task.run();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("reply", got[0]);
        assertEquals(null, got[1]);
    }

    @Test public void appBarFollowsTheFlingThenLifts() {
        CoordinatorLayout parent = new CoordinatorLayout(app);
        AppBarChild bar = new AppBarChild(app);
        ScrollView content = new ScrollView(app) {
            @Override public boolean canScrollVertically(int direction) { return true; }
        };
        parent.addView(bar);
        parent.addView(content);
        bar.liftOnScroll = true;
        AppBarLayout$BaseBehavior behavior = new AppBarLayout$BaseBehavior();
        behavior.d = new OverScroller(app);
        behavior.d.startScroll(0, 0, 0, -40, 0);
        DispatchRunnable fling = new DispatchRunnable(behavior, parent, bar, 2);
        fling.run();
        assertEquals(-40, bar.getTop());
        fling.run();
        assertTrue(bar.lifted);
    }

    @Test public void fetchesTheImageBody() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write("png".getBytes());
            exchange.close();
        });
        server.start();
        Uri uri = Uri.parse("http://localhost:" + server.getAddress().getPort() + "/a.png");
        w_2 state = new w_2(new d_2(new ImageRequest(uri)));
        StringBuilder body = new StringBuilder();
        new DispatchRunnable(new x_2(), state, new M_2() {
            public void c(InputStream response, int length) { body.append(new String(readAll(response))); }
            public void b(Throwable error) { body.append(error); }
        }, 3).run();
        server.stop(0);
        assertEquals("png", body.toString());
        assertNotEquals(0, state.g);
    }

    static byte[] readAll(InputStream in) {
        try { return in.readAllBytes(); } catch (java.io.IOException e) { throw new RuntimeException(e); }
    }

    @Test public void asksForScreenCapture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaProjectionManager manager = activity.getSystemService(MediaProjectionManager.class);
        new DispatchRunnable(new q_2(), activity, manager, 4).run();
        assertEquals(q_2.j, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test public void continuationCompletesCancelsOrFails() {
        TaskSource done = new TaskSource(), cancelled = new TaskSource(), failed = new TaskSource();
        new DispatchRunnable(new TaskListener(done), task -> null, new TaskSource()).run();
        new DispatchRunnable(new TaskListener(cancelled), task -> { throw new CancellationException(); }, null).run();
        Exception error = new Exception();
        new DispatchRunnable(new TaskListener(failed), task -> { throw error; }, null).run();
        assertTrue(done.done && !done.canceled && cancelled.canceled);
        assertSame(error, failed.error);
    }

    @Test public void writesEncryptedAndReadsBack() {
        call("write", "key", "pin", "value", "1234");
        assertNotEquals("1234", app.getSharedPreferences("FlutterSecureStorage", 0).getString("pin", null));
        assertEquals("1234", call("read", "key", "pin"));
        assertEquals(null, call("read", "key", "other"));
    }

    @Test public void writingNoValueIsAnError() {
        assertEquals("null", call("write", "key", "pin"));
    }

    @Test public void readsAllAndTellsWhatItHolds() {
        call("write", "key", "pin", "value", "1234");
        assertEquals(Map.of("pin", "1234"), call("readAll"));
        assertEquals(true, call("containsKey", "key", "pin"));
    }

    @Test public void deletesOneOrAll() {
        call("write", "key", "pin", "value", "1");
        call("write", "key", "name", "value", "2");
        call("delete", "key", "pin");
        assertEquals(Map.of("name", "2"), call("readAll"));
        call("deleteAll");
        assertEquals(Map.of(), call("readAll"));
        assertEquals("AES", app.getSharedPreferences("FlutterSecureStorage", 0).getString("FlutterSecureSAlgorithmKey", null));
    }

    @Test public void unknownMethodIsNotImplemented() {
        assertEquals("not implemented", call("lock"));
    }

    @Test public void unreadableDataIsResetOnlyWhenAsked() {
        app.getSharedPreferences("FlutterSecureStorage", 0).edit().putString("pin", "AAAAAAAAAAAAAAAAAAAA").apply();
        assertEquals("Exception encountered", call("read", "key", "pin"));
        Map<String, Object> args = new HashMap<>(Map.of("key", "pin", "options", Map.of("resetOnError", "true")));
        new DispatchRunnable(storage, new MethodCall("read", args), new MethodResult() {
            public void success(Object result) { answer = result; }
            public void error(String code, String message, Object details) { answer = code; }
            public void notImplemented() {}
        }, 6).run();
        assertEquals("Data has been reset", answer);
    }
}
