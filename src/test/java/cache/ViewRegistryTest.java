/*
 * Checks that a ViewRegistry built with a null argument starts with no listeners, callbacks, tags
 * or views.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewRegistryTest {

  @Test
  public void startsWithEmptyCollections() {
    ViewRegistry registry = new ViewRegistry(null);
    assertTrue(registry.listeners.isEmpty() && registry.callbacks.isEmpty() && registry.tags.isEmpty());
    assertEquals(0, registry.views.size());
  }
}
