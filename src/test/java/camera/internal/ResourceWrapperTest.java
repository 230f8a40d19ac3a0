/*
 * Checks that closing a ResourceWrapper closes the BitmapReference it holds, which shows up as the
 * 1x1 bitmap being recycled.
 */
package camera.internal;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import imaging.BitmapReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceWrapperTest {
  @Test
  public void closeClosesTheReference() {
    Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    new ResourceWrapper(0, new BitmapReference(bitmap)).close();
    assertTrue(bitmap.isRecycled());
  }
}
