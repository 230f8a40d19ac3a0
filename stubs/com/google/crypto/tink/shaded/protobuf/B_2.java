// Stand-in for Tink's shaded protobuf InvalidProtocolBufferException (obfuscated as B_2).
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class B_2 extends IOException {
    public B_2(String message) {
        super(message);
    }
}
