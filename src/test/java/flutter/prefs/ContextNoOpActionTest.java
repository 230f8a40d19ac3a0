/*
 * Checks that ContextNoOpAction.INSTANCE, invoked with the application context, returns an empty
 * list of migrations.
 */
package flutter.prefs;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextNoOpActionTest {
    @Test
    public void givesNoMigrations() {
        assertEquals(List.of(), ContextNoOpAction.INSTANCE.invoke(RuntimeEnvironment.getApplication()));
    }
}
