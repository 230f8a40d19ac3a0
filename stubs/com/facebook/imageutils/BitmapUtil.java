// Stand-in for Fresco's BitmapUtil object (its INSTANCE only).
package com.facebook.imageutils;

public final class BitmapUtil {
    public static final BitmapUtil INSTANCE = new BitmapUtil();
}
