/*
 * A Cancelable whose compute() never returns a value and always throws a MessageException carrying
 * the stored text.
 */
package app.camera.compat;

import errors.MessageException;

import tasks.Cancelable;

public final class ThrowingSupplier implements Cancelable {
    public final String message;

    public ThrowingSupplier(String message) {
        this.message = message;
    }

    @Override
    public Object compute() {
        throw new MessageException(this.message);
    }
}
