/*
 * Builds ByteArrayRequestBody objects from a string or from a byte range. The string path encodes
 * the text and then calls createFromBytes, which checks the range before wrapping the array.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

import kotlin.text.Charsets;

public final class RequestBodyFactory {
    public static ByteArrayRequestBody createFromString(String string, MediaType mediaType) {
        if (string == null) {
            Intrinsics.throwParameterIsNullNPE("$this$toRequestBody");
            throw null;
        }
        Charset charset = Charsets.UTF_8;
        // If the media type names no charset, UTF-8 is used and "; charset=utf-8" is appended, so
        // "text/plain" becomes "text/plain; charset=utf-8". A declared charset is used for
        // encoding instead.
        if (mediaType != null) {
            Pattern pattern = MediaType.PATTERN;
            Charset declaredCharset = mediaType.charset(null);
            if (declaredCharset == null) {
                mediaType = MediaType.parse(mediaType + "; charset=utf-8");
            } else {
                charset = declaredCharset;
            }
        }
        byte[] bytes = string.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        return createFromBytes(bytes, mediaType, 0, bytes.length);
    }

    public static ByteArrayRequestBody createFromBytes(byte[] bytes, MediaType mediaType, int offset, int byteCount) {
        if (bytes == null) {
            Intrinsics.throwParameterIsNullNPE("$this$toRequestBody");
            throw null;
        }
        long length = bytes.length;
        long start = offset;
        long count = byteCount;
        byte[] emptyBytes = TimeoutUtil.EMPTY_BYTES;
        // The checks work in long and by subtraction, so no sum can overflow, and OR-ing start and
        // count gives a negative value when either one is negative. Example: length 10, offset 4
        // and count 7 fail because only 6 bytes remain.
        if ((start | count) < 0 || start > length || length - start < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
        // The constructor receives the count before the offset.
        return new ByteArrayRequestBody(mediaType, bytes, byteCount, offset);
    }

    /**
     * Mask bit 1 drops the media type and bit 2 resets the offset to 0; the count always runs from
     * the offset to the end of the array.
     */
    public static ByteArrayRequestBody createFromBytesDefaults(RequestBodyFactory receiver, byte[] bytes, MediaType mediaType, int offset, int mask) {
        MediaType type = (mask & 1) != 0 ? null : mediaType;
        int start = (mask & 2) != 0 ? 0 : offset;
        // An offset past the end of the array makes this count negative, and createFromBytes
        // rejects it.
        int count = bytes.length - start;
        return createFromBytes(bytes, type, start, count);
    }
}
