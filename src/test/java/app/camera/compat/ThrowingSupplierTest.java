/*
 * Checks that compute on a ThrowingSupplier throws a MessageException carrying the message the
 * supplier was built with.
 */
package app.camera.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import errors.MessageException;
import org.junit.Test;

public class ThrowingSupplierTest {

  @Test
  public void computeThrowsTheMessage() {
    assertEquals("gone", assertThrows(MessageException.class, () -> new ThrowingSupplier("gone").compute()).getMessage());
  }
}
