// Stand-in for FlutterFire's core plugin (the Flutter engine is a host, not rebuilt): n(...) completes the task with the app's name.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

public class FlutterFirebaseCorePlugin {
    public static void n(FlutterFirebaseCorePlugin plugin, FirebaseApp app, TaskCompletionSource<Object> source) {
        source.setResult(app.name);
    }
}
