// Stand-in for Tink's shaded protobuf ExtensionRegistryLite (obfuscated as n_2); a() is the empty registry.
package com.google.crypto.tink.shaded.protobuf;

public final class n_2 {
    private static final n_2 EMPTY = new n_2();

    public static n_2 a() {
        return EMPTY;
    }
}
