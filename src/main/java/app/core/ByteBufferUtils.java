package app.core;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

/**
 * ByteBuffer helpers for the image cache: a buffer is written to a file or mapped back from one.
 */
public final class ByteBufferUtils {
    /** A scratch array, lent out to one caller at a time. */
    public static final AtomicReference cache = new AtomicReference();

    private ByteBufferUtils() {
    }

    public static void rewind(ByteBuffer buffer) {
        ((Buffer) buffer).position(0);
    }

    /** Maps the whole file read-only; the file must exist and be readable. */
    public static ByteBuffer fromFile(File file) throws IOException {
        long length = file.length();
        if (length > Integer.MAX_VALUE) {
            throw new IOException("File too large to map into memory");
        }
        if (length == 0) {
            throw new IOException("File unsuitable for memory mapping");
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r"); FileChannel channel = raf.getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, length).load();
        }
    }

    /** Writes the buffer from its start to its limit into the file, replacing it. */
    public static void write(ByteBuffer buffer, File file) throws IOException {
        rewind(buffer);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            channel.write(buffer);
            channel.force(false);
            raf.setLength(channel.position());
        }
    }
}
