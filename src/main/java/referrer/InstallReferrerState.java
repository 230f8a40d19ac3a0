package referrer;

import android.content.Context;
import android.content.SharedPreferences;

/** The install referrer module: the store's client, reached by reflection, and the preferences the referrer is kept in. */
public final class InstallReferrerState {
    public static Class<?> clientClass;
    public static Class<?> detailsClass;
    public final SharedPreferences preferences;
    public final Object referrerClient;

    public InstallReferrerState(Context context) throws ReflectiveOperationException {
        preferences = context.getSharedPreferences("react-native-install-referrer", Context.MODE_PRIVATE);
        clientClass = Class.forName("com.android.installreferrer.api.InstallReferrerClient");
        detailsClass = Class.forName("com.android.installreferrer.api.ReferrerDetails");
        referrerClient = clientClass.getConstructor().newInstance();
    }
}
