// Stand-in for FlutterFire's messaging plugin (Firebase's servers aren't rebuilt): p(...) keeps the call's arguments and completes the task.
package io.flutter.plugins.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlutterFirebaseMessagingPlugin {
    public final List<Map<?, ?>> calls = new ArrayList<>();

    public static void p(FlutterFirebaseMessagingPlugin plugin, Map<?, ?> arguments, TaskCompletionSource<Object> source) {
        plugin.calls.add(arguments);
        source.setResult(null);
    }
}
