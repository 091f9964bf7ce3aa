/*
 * Builds each control frame in a buffer, then writes the buffer to the sink in one call and
 * flushes it. close marks the writer so that later sends fail with IOException, and it closes the
 * sink.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.util.Random;

import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;

/**
 * Writes web socket control frames to the sink. A client masks each payload with a fresh random
 * key, as RFC 6455 asks.
 */
public final class WebSocketWriter implements Closeable {
    public final boolean isClient;
    public final BufferedSink sink;
    public final Random random;
    public boolean writerClosed;

    public WebSocketWriter(boolean isClient, BufferedSink sink, Random random) {
        this.isClient = isClient;
        this.sink = sink;
        this.random = random;
    }

    public final void sendFrame(int opcode, ByteString payload) throws IOException {
        if (this.writerClosed) {
            throw new IOException("closed");
        }
        int length = payload.size();
        // A control frame carries at most 125 bytes, so its length fits the 7-bit field with no
        // extended length.
        if (length > 125) {
            throw new IllegalArgumentException("Payload size must be less than or equal to 125");
        }
        Buffer buffer = new Buffer();
        // 0x80 sets the FIN bit, and the opcode fills the low bits.
        buffer.writeByte(0x80 | opcode);
        if (this.isClient) {
            // Here the high bit marks the payload as masked.
            buffer.writeByte(0x80 | length);
            byte[] maskKey = new byte[4];
            this.random.nextBytes(maskKey);
            buffer.write(maskKey);
            byte[] bytes = payload.toByteArray();
            for (int i = 0; i < bytes.length; i++) {
                // Each byte is XORed with key byte i mod 4, so payload byte 5 uses key byte 1.
                bytes[i] = (byte) (bytes[i] ^ maskKey[i % 4]);
            }
            buffer.write(bytes);
        } else {
            buffer.writeByte(length);
            buffer.write(payload);
        }
        this.sink.write(buffer, buffer.size());
        this.sink.flush();
    }

    @Override
    public final void close() throws IOException {
        this.writerClosed = true;
        this.sink.close();
    }
}
