package keyproto;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

// An HMAC key: version (1), parameters (2), key value (3).
public final class HmacKeyProto extends ProtoMessage {
    private HmacKeyProto(ByteString data) throws InvalidProtocolBufferException {
        super(data);
    }

    public static HmacKeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new HmacKeyProto(data);
    }

    public int getVersion() {
        return number(1);
    }

    public MacParamsProto getParams() throws InvalidProtocolBufferException {
        return new MacParamsProto(bytes(2), 2);
    }

    public ByteString getKeyValue() {
        return bytes(3);
    }
}
