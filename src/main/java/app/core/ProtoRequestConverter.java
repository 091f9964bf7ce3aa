/*
 * Encodes a Wire protobuf Message with the given ProtoAdapter into an okhttp RequestBody typed
 * application/x-protobuf.
 */
package app.core;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

public final class ProtoRequestConverter implements BodyConverter {
    public static final MediaType PROTOBUF_MEDIA_TYPE;
    public final ProtoAdapter adapter;

    static {
        PROTOBUF_MEDIA_TYPE = MediaType.get("application/x-protobuf");
    }

    public ProtoRequestConverter(ProtoAdapter protoAdapter) {
        this.adapter = protoAdapter;
    }

    @Override
    public final Object convert(Object obj) {
        try {
            // The whole message is encoded into an in-memory Buffer before the body is built; any
            // failure, including a ClassCastException for a non-Message, is rethrown unchanged.
            Message message = (Message) obj;
            Buffer buffer = new Buffer();
            this.adapter.encode(buffer, message);
            return RequestBody.create(PROTOBUF_MEDIA_TYPE, buffer.readByteString());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
