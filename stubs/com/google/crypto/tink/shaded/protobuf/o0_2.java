// Stand-in for the obfuscated o0_2: e(value, min, max) pins the value into min..max, as Kotlin's coerceIn.
package com.google.crypto.tink.shaded.protobuf;

public final class o0_2 {
    public static int e(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return Math.max(min, Math.min(value, max));
    }
}
