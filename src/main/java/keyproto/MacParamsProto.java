package keyproto;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;

// A MAC's parameters: the hash (1, HMAC only) and the tag size at the given field.
public final class MacParamsProto extends ProtoMessage {
    private final int tagSizeField;

    MacParamsProto(ByteString data, int tagSizeField) throws InvalidProtocolBufferException {
        super(data);
        this.tagSizeField = tagSizeField;
    }

    public int getTagSize() {
        return number(tagSizeField);
    }

    public int getHash() {
        return number(1);
    }
}
