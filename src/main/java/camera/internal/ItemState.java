/*
 * Pairs a BitmapReference with a mutable selected flag, which is false until set.
 */
package camera.internal;

import imaging.BitmapReference;

public final class ItemState {

    public final BitmapReference target;

    public boolean selected;

    public ItemState(final BitmapReference target) {
        this.target = target;
    }

}
