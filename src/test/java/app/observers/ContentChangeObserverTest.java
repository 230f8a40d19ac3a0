/*
 * Tests ContentChangeObserver across four kinds. The single-argument constructor gives the cursor
 * kind, and the three-argument one takes kind 1 for a loader, 2 for accessibility and 3 for
 * volume. Each test checks whether the observer wants self-notifications and what onChange does to
 * its owner.
 */
package app.observers;

import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.database.MatrixCursor;
import android.provider.Settings;
import audio.AudioHost;
import cursor.CursorOwner;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.systemchannels.AccessibilityChannel;
import io.flutter.view.AccessibilityBridge;
import loading.LoaderHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentChangeObserverTest {
    @Test
    public void cursorKindRequeriesAnOpenCursor() {
        CursorOwner owner = new CursorOwner();
        owner.autoRequery = true;
        owner.cursor = new MatrixCursor(new String[] {"a"});
        ContentChangeObserver observer = new ContentChangeObserver(owner);
        // The cursor kind asks for its own notifications too.
        assertTrue(observer.deliverSelfNotifications());
        // The cursor is open and autoRequery is set, so onChange requeries it and the owner marks
        // its data valid.
        observer.onChange(true);
        assertTrue(owner.dataValid);
        owner.dataValid = false;
        owner.cursor.close();
        // Once the cursor is closed, onChange must leave dataValid false.
        observer.onChange(true);
        assertFalse(owner.dataValid);
    }

    @Test
    public void loaderKindReloadsItsSource() {
        LoaderHost host = new LoaderHost();
        host.source = () -> "fresh";
        ContentChangeObserver observer = new ContentChangeObserver(host, null, 1);
        assertTrue(observer.deliverSelfNotifications());
        observer.onChange(true);
        // onChange must replace the host's data with what its source returns.
        assertEquals("fresh", host.data);
    }

    @Test
    public void accessibilityKindTellsTheEngineWhetherAnimationsAreOff() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        FlutterJNI engine = new FlutterJNI();
        AccessibilityBridge bridge = new AccessibilityBridge(resolver, new AccessibilityChannel(engine));
        bridge.accessibilityFeatureFlags = 1;
        ContentChangeObserver observer = new ContentChangeObserver(bridge, null, 2);
        // The accessibility kind does not ask for self-notifications.
        assertFalse(observer.deliverSelfNotifications());
        Settings.Global.putFloat(resolver, Settings.Global.TRANSITION_ANIMATION_SCALE, 0f);
        observer.onChange(false);
        // With the transition animation scale at 0, a flag of 4 is added to the existing 1, giving
        // 5.
        assertEquals(5, engine.accessibilityFeatures);
        Settings.Global.putFloat(resolver, Settings.Global.TRANSITION_ANIMATION_SCALE, 1f);
        observer.onChange(false);
        // Setting the scale back to 1 clears that flag again, leaving 1.
        assertEquals(1, engine.accessibilityFeatures);
    }

    @Test
    public void volumeKindTellsItsOwnerTheNewVolume() {
        AudioHost host = new AudioHost();
        host.audioManager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        host.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        new ContentChangeObserver(host, null, 3).onChange(false);
        // The volume kind reads the music stream volume from the AudioManager and stores it on its
        // host.
        assertEquals(4, host.volume);
    }
}
