/*
 * Static helpers, each making one call to a newer Android API: builder setup for surfaces and
 * image readers, typed reads of values from Bundles and Intents, a boring-layout check,
 * package-info flags, back-callback registration, fence waiting and a handwriting switch. No state
 * is kept between calls.
 */
package back.navigation;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Spannable;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.view.SurfaceControl;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.dexterous.flutterlocalnotifications.ForegroundServiceStartParameter;

import java.io.Serializable;
import java.util.HashMap;

abstract public class PlatformCompat {

    public static void noOp() {
    }

    public static void setVisibleSurface(SurfaceControl.Builder builder) {
        builder.setHidden(false);
    }

    public static OnBackInvokedCallback toBackCallback(Object object) {
        // An unchecked cast: a non-callback object throws ClassCastException, while null passes
        // through as null.
        return (OnBackInvokedCallback) object;
    }

    /**
     * Direction is fixed to first-strong with a left-to-right fallback and padding is included;
     * null metrics lets isBoring allocate new Metrics, and the result is null for text that is not
     * boring.
     */
    public static BoringLayout.Metrics isBoringLayout(Spannable text, TextPaint paint) {
        TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        BoringLayout.Metrics metrics = null;
        boolean includePad = true;
        return BoringLayout.isBoring(text, paint, textDirectionHeuristic, includePad, metrics);
    }

    public static void setPrivateImageFormat(ImageReader.Builder builder) {
        builder.setImageFormat(ImageFormat.PRIVATE);
    }

    public static void setUsageFlags(ImageReader.Builder builder) {
        builder.setUsage(256L);
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(4096L); // GET_PERMISSIONS
    }

    public static Object getMediaType(Bundle bundle) {
        // The typed lookup returns null when the key is missing or holds another class, so callers
        // must handle null.
        return bundle.getParcelable("key_media_type", gifs.MediaType.class);
    }

    public static ImageReader.Builder createImageReaderBuilder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }

    public static void setMaxImages(ImageReader.Builder builder) {
        // Allows up to 7 images to be acquired at the same time.
        builder.setMaxImages(7);
    }

    public static void registerDefaultCallback(OnBackInvokedDispatcher onBackInvokedDispatcher,
            BackInvokedForwarder callback) {
        // Every call uses the same fixed priority, 1000000, rather than one chosen by the caller.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static Serializable getForegroundServiceStartParameter(Intent intent) {
        // The extra is read with a typed lookup, so a missing key gives null.
        return intent.getSerializableExtra("com.dexterous.flutterlocalnotifications.ForegroundServiceStartParameter", ForegroundServiceStartParameter.class);
    }

    public static Serializable getGiphyMetadata(Bundle bundle) {
        return bundle.getSerializable("gph_giphy_metadata_key", HashMap.class);
    }

    public static void awaitSyncFence(SyncFence fence) {
        // Blocks the calling thread with no timeout until the fence signals, so it must not run on
        // a thread that has to stay responsive.
        fence.awaitForever();
    }

    public static Object getNotification(Intent intent) {
        return intent.getParcelableExtra("notification", android.app.Notification.class);
    }

    public static Object getGiphySettings(Bundle bundle) {
        return bundle.getParcelable("gph_giphy_settings", gifs.GiphySettings.class);
    }

    public static void disableAutoHandwriting(View view) {
        view.setAutoHandwritingEnabled(false);
    }
}
