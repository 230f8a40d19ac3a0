package keyproto;

import com.google.crypto.tink.shaded.protobuf.B_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.n_2;

// An HMAC key: version (1), parameters (2), key value (3).
public final class HmacKeyProto extends ProtoMessage {
    private HmacKeyProto(h_2 data) throws B_2 {
        super(data);
    }

    public static HmacKeyProto parseFrom(h_2 data, n_2 registry) throws B_2 {
        return new HmacKeyProto(data);
    }

    public int getVersion() {
        return number(1);
    }

    public MacParamsProto getParams() throws B_2 {
        return new MacParamsProto(bytes(2), 2);
    }

    public h_2 getKeyValue() {
        return bytes(3);
    }
}
