// Stand-in for the obfuscated o0_2: e(value, min, max) pins the value into min..max through Kotlin's coerceIn.
package com.google.crypto.tink.shaded.protobuf;

public final class o0_2 {
    public static int e(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
