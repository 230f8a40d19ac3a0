/*
 * Declares bitmap storage keyed by an int slot: checking, reading, replacing and clearing slots,
 * getting a bitmap out, and hearing of removals.
 */
package bitmaps;

import imaging.BitmapReference;

/** Holds bitmaps by slot. */
public interface BitmapPool {
    boolean holdsBitmap(int type);

    void replaceBitmap(int type, BitmapReference bitmap);

    void clear();

    BitmapReference acquireBitmap();

    BitmapReference takeBitmap();

    BitmapReference getBitmapAt(int type);

    void onBitmapRemoved(int type, BitmapReference bitmap);
}
