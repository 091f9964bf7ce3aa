/*
 * Encodes and decodes ResultStatus. encodedSize and encode agree field by field, decode fills a
 * builder from the tags it reads, and redact keeps the known fields while dropping the rest.
 * statusDescription is optional on both paths, and unknown tags survive a decode and encode round
 * trip.
 */
package com.tordevio.larkplayer.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire encoding of ResultStatus: statusCode is tag 1, statusDescription tag 2.
 */
final class ResultStatusAdapter extends ProtoAdapter<ResultStatus> {
    ResultStatusAdapter(FieldEncoding fieldEncoding, Class<ResultStatus> type) {
        super(fieldEncoding, type);
    }

    @Override
    public int encodedSize(ResultStatus value) {
        // Example: a statusCode of 3 takes 1 key byte and 1 varint byte, while a negative code
        // takes 10 varint bytes under protobuf int32 rules. A description of "ok" adds 1 key byte,
        // 1 length byte and 2 bytes of text.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.statusCode)
                + (value.statusDescription != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.statusDescription) : 0)
                + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ResultStatus value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.statusCode);
        if (value.statusDescription != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.statusDescription);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResultStatus decode(ProtoReader reader) throws IOException {
        ResultStatus.Builder builder = new ResultStatus.Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: builder.statusCode(ProtoAdapter.INT32.decode(reader)); break;
                case 2: builder.statusDescription(ProtoAdapter.STRING.decode(reader)); break;
                // An unknown tag is read raw and kept, so encode writes it back unchanged after
                // the known fields.
                default: {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public ResultStatus redact(ResultStatus value) {
        ResultStatus.Builder builder = value.newBuilder();
        // Only the unknown fields are dropped; statusCode and statusDescription stay in the
        // redacted copy.
        builder.clearUnknownFields();
        return builder.build();
    }
}
