/*
 * Tests the offload surface checker. Building with offloadAttributeTwo set must fail until
 * formatSupported is also set. closeSurfaces must leave a surface open when no attribute flag is
 * set, and terminate it once offloadAttributeOne is set.
 */
package app.camera.compat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import impl.DeferrableSurface;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OffloadSurfaceCheckerTest {

  @Test
  public void buildNeedsFormatSupportForSecondaryAttributes() {
    OffloadSurfaceChecker checker = new OffloadSurfaceChecker();
    checker.offloadAttributeTwo = true;
    // With offloadAttributeTwo set and formatSupported still false, build must reject the
    // configuration with IllegalStateException.
    assertThrows(IllegalStateException.class, checker::build);
    checker.formatSupported = true;
    assertTrue(checker.build().offloadAttributeTwo);
  }

  @Test
  public void closeSurfacesClosesEachOnlyWhenAFlagIsSet() {
    DeferrableSurface surface = new DeferrableSurface();
    OffloadSurfaceChecker checker = new OffloadSurfaceChecker();
    checker.closeSurfaces(new ArrayList<>(Arrays.asList(surface)));
    // No attribute flag is set yet, so the surface in the list must stay open.
    assertFalse(surface.closed);
    checker.offloadAttributeOne = true;
    checker.closeSurfaces(new ArrayList<>(Arrays.asList(surface)));
    // After offloadAttributeOne is set, the same surface counts as closed when its termination
    // future has completed.
    assertTrue(surface.terminationFuture.isDone());
  }
}
