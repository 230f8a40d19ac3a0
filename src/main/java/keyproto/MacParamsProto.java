package keyproto;

import com.google.crypto.tink.shaded.protobuf.B_2;
import com.google.crypto.tink.shaded.protobuf.h_2;

// A MAC's parameters: the hash (1, HMAC only) and the tag size at the given field.
public final class MacParamsProto extends ProtoMessage {
    private final int tagSizeField;

    MacParamsProto(h_2 data, int tagSizeField) throws B_2 {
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
