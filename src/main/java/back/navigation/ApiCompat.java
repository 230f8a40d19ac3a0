/*
 * Static one-line wrappers that pass their arguments to newer Android framework calls (device
 * contexts, back events, surface sync groups, activity options, audio track builders, layout
 * drawing, surface view lifecycle). They keep no state, and only the static methods are meant to
 * be used.
 */
package back.navigation;

import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.AudioTrack;
import android.text.Layout;
import android.view.SurfaceView;
import android.window.BackEvent;
import android.window.SurfaceSyncGroup;

import java.util.ArrayList;

abstract public class ApiCompat {

    public static Context createDeviceContext(int id, Context ctx) {
        return ctx.createDeviceContext(id);
    }

    public static BackEvent createBackEvent(int swipeEdge, float touchX, float touchY, float progress) {
        // The parameter order differs from BackEvent's constructor, so swipeEdge moves to the end
        // here; because an int converts to float, a wrong order would still compile.
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public static android.window.SurfaceSyncGroup createSurfaceSyncGroup() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static void noOp() {
    }

    public static void setBackgroundStartMode(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static void setAudioTrackContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }


    public static void drawLayout(Layout layout, Canvas canvas, ArrayList lineback, ArrayList list,
                                  Path path, Paint paint) {
        // Forwards all five arguments unchanged and always passes 0 as the last value.
        layout.draw(canvas, lineback, list, path, paint, 0);
    }

    public static void setSurfaceLifecycle(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }
}
