package app.core;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.regex.Pattern;

import app.core.fz2;
import app.core.gh0;
import app.core.lz;
import app.core.nc4;
import app.core.rd6;

/**
 * Encodes a Wire message into a request body tagged "application/x-protobuf".
 */
public final class ProtoRequestConverter implements gh0 {
    public static final fz2 PROTOBUF_MEDIA_TYPE;
    public final ProtoAdapter adapter;

    static {
        Pattern pattern = fz2.d;
        PROTOBUF_MEDIA_TYPE = rd6.X("application/x-protobuf");
    }

    public ProtoRequestConverter(ProtoAdapter protoAdapter) {
        this.adapter = protoAdapter;
    }

    @Override
    public final Object d(Object obj) {
        try {
            // A non-Message argument fails here, and that exception is rethrown as is.
            Message message = (Message) obj;
            lz buffer = new lz();
            this.adapter.encode(buffer, message);
            return nc4.create(PROTOBUF_MEDIA_TYPE, buffer.t0());
        } catch (Throwable th) {
            // The throw keyword only satisfies the compiler; sneakyThrow never returns normally.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
