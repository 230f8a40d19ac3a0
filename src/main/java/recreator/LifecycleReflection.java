/*
 * Looks up, once at class load, reflective handles on the activity thread's stop and relaunch
 * methods and on an activity's token and thread fields, each left null when its lookup throws.
 * queueOnStop uses the fields to check the token and then posts the stop to the main looper.
 */
package recreator;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/** Reflective handles on the activity thread, used to recreate an activity on old Android versions. */
public final class LifecycleReflection {
    /**
     * Declared first because static initializers run in order and method() reads lifecycleClass;
     * if it is null, each method lookup throws and yields null.
     */
    public static final Class<?> lifecycleClass = activityThread();
    public static final Field tokenField = field("mToken");
    public static final Field clientField = field("mMainThread");
    public static final Method fallbackA = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method fallbackB = method("performStopActivity", IBinder.class, boolean.class);
    public static final Method method = method("requestRelaunchActivity", IBinder.class, List.class, List.class,
            int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private static Class<?> activityThread() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... types) {
        try {
            Method found = lifecycleClass.getDeclaredMethod(name, types);
            found.setAccessible(true);
            return found;
        } catch (Throwable t) {
            return null;
        }
    }

    // Stops the activity that was destroyed before it stopped, if it is still the one being recreated.
    static boolean queueOnStop(Object token, Activity activity) {
        try {
            // Returns false unless the activity's token is the very token given; a null token
            // field throws and also gives false.
            if (tokenField.get(activity) != token) return false;
            Object client = clientField.get(activity);
            // Posting at the front of the queue runs the stop before other queued main-thread
            // messages.
            handler.postAtFrontOfQueue(() -> {
                try {
                    // The three-argument form is preferred; a failure in either call is swallowed.
                    if (fallbackA != null) {
                        fallbackA.invoke(client, token, false, "recreation");
                    } else {
                        fallbackB.invoke(client, token, false);
                    }
                } catch (Throwable ignored) {
                }
            });
            // True means only that the stop was posted, not that it ran.
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
