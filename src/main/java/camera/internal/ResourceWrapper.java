/*
 * Pairs an index with a BitmapReference and makes the pair closable as one resource.
 */
package camera.internal;

import camera.ClosableResource;
import imaging.BitmapReference;

import java.io.Closeable;

public final class ResourceWrapper implements Closeable, ClosableResource {

    public final int index;

    public final BitmapReference resource;

    public ResourceWrapper(final int index, final BitmapReference resource) {
        this.index = index;
        this.resource = resource;
    }

    @Override
    public final void close() {
        resource.close();
    }

}
