package keyproto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;

// A protobuf message read from its wire bytes, field by field number.
class ProtoMessage {
    private final UnknownFieldSet fields;

    ProtoMessage(ByteString data) throws InvalidProtocolBufferException {
        try {
            fields = UnknownFieldSet.parseFrom(data.toByteArray());
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }

    int number(int field) {
        List<Long> values = fields.getField(field).getVarintList();
        return values.isEmpty() ? 0 : values.get(values.size() - 1).intValue();
    }

    ByteString bytes(int field) {
        List<com.google.protobuf.ByteString> values = fields.getField(field).getLengthDelimitedList();
        return ByteString.copyFrom(values.isEmpty() ? new byte[0] : values.get(values.size() - 1).toByteArray());
    }
}
