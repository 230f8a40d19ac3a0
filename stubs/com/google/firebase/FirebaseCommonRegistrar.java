// Stand-in for Firebase's FirebaseCommonRegistrar (obfuscated members): the version values it reads from a context.
package com.google.firebase;

import android.content.Context;
import android.content.pm.PackageManager;

public class FirebaseCommonRegistrar {
    // The target SDK.
    public static String a(Context context) {
        return String.valueOf(context.getApplicationInfo().targetSdkVersion);
    }

    // The minimum SDK.
    public static String b(Context context) {
        return String.valueOf(context.getApplicationInfo().minSdkVersion);
    }

    // The kind of device.
    public static String c(Context context) {
        // Only watch and tv here; Firebase also reports auto and embedded.
        PackageManager manager = context.getPackageManager();
        if (manager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            return "watch";
        }
        return manager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ? "tv" : "";
    }

    // The installer's package.
    public static String d(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }
}
