package keyproto;

import com.google.crypto.tink.shaded.protobuf.B_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.n_2;

// An AES-CMAC key: version (1), key value (2), parameters (3).
public final class AesCmacKeyProto extends ProtoMessage {
    private AesCmacKeyProto(h_2 data) throws B_2 {
        super(data);
    }

    public static AesCmacKeyProto parseFrom(h_2 data, n_2 registry) throws B_2 {
        return new AesCmacKeyProto(data);
    }

    public int getVersion() {
        return number(1);
    }

    public h_2 getKeyValue() {
        return bytes(2);
    }

    public MacParamsProto getParams() throws B_2 {
        return new MacParamsProto(bytes(3), 1);
    }
}
