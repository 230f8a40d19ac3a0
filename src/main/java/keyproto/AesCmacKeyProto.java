package keyproto;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

// An AES-CMAC key: version (1), key value (2), parameters (3).
public final class AesCmacKeyProto extends ProtoMessage {
    private AesCmacKeyProto(ByteString data) throws InvalidProtocolBufferException {
        super(data);
    }

    public static AesCmacKeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new AesCmacKeyProto(data);
    }

    public int getVersion() {
        return number(1);
    }

    public ByteString getKeyValue() {
        return bytes(2);
    }

    public MacParamsProto getParams() throws InvalidProtocolBufferException {
        return new MacParamsProto(bytes(3), 1);
    }
}
