// Stand-in for FlutterFire's plugin registry: a(source) completes the reinitialisation task, as no plugin is registered.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FlutterFirebasePluginRegistry {
    @SuppressWarnings("unchecked")
    public static void a(TaskCompletionSource<?> source) {
        ((TaskCompletionSource<Object>) source).setResult(null);
    }
}
