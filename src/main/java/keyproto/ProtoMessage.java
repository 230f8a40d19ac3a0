package keyproto;

import com.google.crypto.tink.shaded.protobuf.B_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;

// A protobuf message read from its wire bytes, field by field number.
class ProtoMessage {
    private final UnknownFieldSet fields;

    ProtoMessage(h_2 data) throws B_2 {
        try {
            fields = UnknownFieldSet.parseFrom(data.g());
        } catch (InvalidProtocolBufferException e) {
            throw new B_2(e.getMessage());
        }
    }

    int number(int field) {
        List<Long> values = fields.getField(field).getVarintList();
        return values.isEmpty() ? 0 : values.get(values.size() - 1).intValue();
    }

    h_2 bytes(int field) {
        List<ByteString> values = fields.getField(field).getLengthDelimitedList();
        return new h_2(values.isEmpty() ? new byte[0] : values.get(values.size() - 1).toByteArray());
    }
}
