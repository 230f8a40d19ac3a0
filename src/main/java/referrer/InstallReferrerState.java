/*
 * Sets up the install referrer connection entirely through reflection. The constructor loads the
 * client, details and listener classes by name and builds a client. It wraps an
 * InstallReferrerClient invocation handler, which holds this state, in a dynamic proxy of the
 * listener interface. It then starts the connection with that proxy, so listener calls reach the
 * handler.
 */
package referrer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.lang.reflect.Proxy;

import proxy.InstallReferrerClient;

/** The install referrer module: connects to the store's client, reached by reflection, and keeps the referrer in preferences. */
public final class InstallReferrerState extends ReferrerConnection {
    /**
     * Static, so each new instance overwrites these class handles for every reader.
     */
    public static Class<?> clientClass;
    public static Class<?> detailsClass;
    public final SharedPreferences preferences;
    public final Object referrerClient;

    public InstallReferrerState(Context context) throws ReflectiveOperationException {
        super(new Handler(context.getMainLooper()));
        preferences = context.getSharedPreferences("react-native-install-referrer", Context.MODE_PRIVATE);
        // Throws ClassNotFoundException, a ReflectiveOperationException, when the referrer library
        // is not on the classpath.
        clientClass = Class.forName("com.android.installreferrer.api.InstallReferrerClient");
        detailsClass = Class.forName("com.android.installreferrer.api.ReferrerDetails");
        Class<?> listenerClass = Class.forName("com.android.installreferrer.api.InstallReferrerStateListener");
        referrerClient = clientClass.getConstructor().newInstance();
        Object listener = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class<?>[] {listenerClass},
                new InstallReferrerClient(this, 1));
        clientClass.getMethod("startConnection", listenerClass).invoke(referrerClient, listener);
    }
}
