package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;
import okio.ByteString;

/**
 * Small helpers of the HTTP code: the empty byte array, quiet closing and byte-order-mark detection.
 */
public final class TimeoutUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final ByteString UTF_8_BOM = ByteString.decodeHex("efbbbf");
    public static final ByteString UTF_16_BE_BOM = ByteString.decodeHex("feff");
    public static final ByteString UTF_16_LE_BOM = ByteString.decodeHex("fffe");
    public static final ByteString UTF_32_BE_BOM = ByteString.decodeHex("0000feff");
    public static final ByteString UTF_32_LE_BOM = ByteString.decodeHex("fffe0000");

    private TimeoutUtil() {
    }

    /** Closes closeable, ignoring any checked exception; a runtime exception is rethrown. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The charset that a byte-order mark at the start of source names, skipping the mark; charset
     * when there is none.
     */
    public static Charset bomAwareCharset(BufferedSource source, Charset charset) throws IOException {
        if (source.rangeEquals(0, UTF_8_BOM)) {
            source.skip(UTF_8_BOM.size());
            return Charset.forName("UTF-8");
        }
        if (source.rangeEquals(0, UTF_32_BE_BOM)) {
            source.skip(UTF_32_BE_BOM.size());
            return Charset.forName("UTF-32BE");
        }
        if (source.rangeEquals(0, UTF_32_LE_BOM)) {
            source.skip(UTF_32_LE_BOM.size());
            return Charset.forName("UTF-32LE");
        }
        if (source.rangeEquals(0, UTF_16_BE_BOM)) {
            source.skip(UTF_16_BE_BOM.size());
            return Charset.forName("UTF-16BE");
        }
        if (source.rangeEquals(0, UTF_16_LE_BOM)) {
            source.skip(UTF_16_LE_BOM.size());
            return Charset.forName("UTF-16LE");
        }
        return charset;
    }

    /**
     * Reads the source to its end within the stream discard timeout (100 ms), so its connection can
     * be reused; false when that did not finish in time.
     */
    public static boolean discard(okio.Source source, java.util.concurrent.TimeUnit timeUnit) {
        return okhttp3.internal.Util.discard(source, 100, timeUnit);
    }
}
