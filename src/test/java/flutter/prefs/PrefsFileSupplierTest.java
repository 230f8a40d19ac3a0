/*
 * Tests the two branches of PrefsFileSupplier. Kind 0 resolves the preferences file under the
 * app's files directory. Any other kind passes the given update to the callback stored in a Holder
 * and returns Unit.
 */
package flutter.prefs;

import static org.junit.Assert.*;

import android.content.Context;
import java.io.File;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import state.Holder;
import updates.Callback;
import video.PreferencesUpdate;

@RunWith(RobolectricTestRunner.class)
public class PrefsFileSupplierTest {
    @Test
    public void kindZeroGivesThePreferencesFile() {
        Context context = RuntimeEnvironment.getApplication();
        Object file = new PrefsFileSupplier(0, context, new PrefsStore()).compute();
        // Expected path: datastore/FlutterSharedPreferences.preferences_pb inside the
        // application's files directory.
        assertEquals(new File(context.getFilesDir(), "datastore/FlutterSharedPreferences.preferences_pb"), file);
    }

    @Test
    public void otherKindsHandTheUpdateToTheHeldCallback() {
        PreferencesUpdate update = new PreferencesUpdate();
        PreferencesUpdate[] received = new PreferencesUpdate[1];
        Holder holder = new Holder();
        // The callback records what it receives, so the test can check that the exact update
        // instance was passed on.
        holder.value = (Callback) u -> received[0] = u;
        assertEquals(Unit.INSTANCE, new PrefsFileSupplier(1, holder, update).compute());
        assertSame(update, received[0]);
    }
}
