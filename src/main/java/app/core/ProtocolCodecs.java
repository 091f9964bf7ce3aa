/*
 * Several helpers sit behind one class. There are ByteString builders and decoders, index and
 * capacity checks, okhttp protocol and status-line parsing, frame padding, and reflective handler
 * binding. Only apply and matches use the instance's type field. The static methods share no
 * state. The two bind methods read the class-keyed caches in ReflectiveHandlerCache and wrap each
 * cached Method with the given object.
 */
package app.core;

import okhttp3.Protocol;

import okio.ByteString;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ProtocolException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ProtocolCodecs implements HandlerFinder, UnaryMapper, BinaryMapper {

    public int type;

    /**
     * Stores the value unchecked. Types 20 to 25, which apply and matches look for, can only be
     * set through this constructor, because the other one clamps them to 3.
     */
    public ProtocolCodecs(int i){
        this.type = i;
    }

    // Types outside 4..18 fall back to 3; the second argument is unused.
    public ProtocolCodecs(int i, int j){
        // Examples: (2, x) and (19, x) both give type 3, while (10, x) keeps 10.
        if (i < 4 || i > 18) {
            this.type = 3;
        }
        else{
            this.type = i;
        }
    }

    @Override
   public final Object apply (Object obj){
        // Type 21 returns null. Types 22 and 25 fetch the warning handler, and 23 and every other
        // type fetch the error handler. All of these return obj unchanged. The getClass call
        // throws NullPointerException if the fetched handler is null.
        switch (this.type){
            case 21:
                return null;
            case 22:
                ErrorHandlerHolder.INSTANCE.getWarningHandler().getClass();
                return obj;
            case 23:
                ErrorHandlerHolder.INSTANCE.getErrorHandler().getClass();
                return obj;
            case 25:
                ErrorHandlerHolder.INSTANCE.getWarningHandler().getClass();
                return obj;
            default:
                ErrorHandlerHolder.INSTANCE.getErrorHandler().getClass();
                return obj;
        }
    }

    /**
     * Grows by half: old 10 gives 15. If that is still below minCapacity, minCapacity is used
     * instead, so (10, 20) gives 20. The checks compare differences rather than values, so they
     * stay correct when the 1.5× growth overflows int.
     */
    public static int newCapacity(int oldCapacity, int minCapacity) {
        int newCapacity = oldCapacity + (oldCapacity >> 1);
        if (newCapacity - minCapacity < 0) {
            newCapacity = minCapacity;
        }
        // Results above 2147483639 are capped there. They become Integer.MAX_VALUE only when
        // minCapacity itself is larger than that cap.
        if (newCapacity - 2147483639 > 0) {
            if (minCapacity > 2147483639) {
                newCapacity = Integer.MAX_VALUE;
            }
            else {
                newCapacity = 2147483639;
            }
        }
        return newCapacity;
    }

    /**
     * Checks the full range, then builds the ByteString from a fresh copy of the whole array, so
     * later writes to bArr do not change the result. A null array throws at bArr.length.
     */
    public static ByteString of(byte[] bArr) {
        ByteString byteStringLike = ByteString.EMPTY;
        int length = bArr.length;
        AppUtils3.checkOffsetAndCount(bArr.length, 0, length);
        return ByteString.of(kotlin.collections.ArraysKt.copyOfRange(bArr, 0, length));
    }

    /**
     * Valid element indexes run from 0 to size minus 1: with size 3, index 2 passes and 3 throws.
     */
    public static void checkElementIndex(int i, int i2) {
        if (i < 0 || i >= i2) {

            throw new IndexOutOfBoundsException("index: " + i + ", size: " + i2);
        }
    }

    /**
     * A position may equal size: with size 3, index 3 passes and 4 throws. Negative values throw
     * in both checks.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {

            throw new IndexOutOfBoundsException("index: " + i + ", size: " + i2);
        }
    }

    // Accepts both the standard and the URL-safe alphabet; returns null on malformed input.
    public static ByteString decodeBase64(String base64) {
        byte[] map = null;

        byte[] decodeMap = Base64Alphabet.BASE64;
        int limit = base64.length();
        // Strips trailing '=', newline, carriage return, space and tab before decoding, so padding
        // needs no case in the loop.
        while (limit > 0) {
            char c = base64.charAt(limit - 1);
            if (!(c == '=' || c == 10 || c == 13 || c == 32 || c == 9)) {
                break;
            }
            limit--;
        }

        // The buffer is sized at 6 bits per kept character, so limit 8 gives 6 bytes. The long
        // product keeps the size from overflowing int on very long input.
        byte[] out = new byte[(int) ((((long) limit) * 6) / 8)];
        int outCount = 0;
        int inCount = 0;
        int word = 0;
        int charCount = 0;
        while (true) {
            if (inCount < limit) {

                // Maps each character to a 6-bit value. 'A' to 'Z' give 0 to 25. 'a' to 'z' minus
                // 'G' (71) give 26 to 51. '0' to '9' plus 4 give 52 to 61. '+' or '-' give 62
                // ('>'), and '/' or '_' give 63 ('?'). Inner whitespace is skipped. Any other
                // character breaks out with map still null, so the method returns null.
                char c2 = base64.charAt(inCount);
                if (65 <= c2 && 90 >= c2) {
                    c2 -= 'A';
                } else if (97 <= c2 && 122 >= c2) {
                    c2 -= 'G';
                } else if (48 <= c2 && 57 >= c2) {
                    c2 += 4;
                } else if (c2 == '+' || c2 == '-') {
                    c2 = '>';
                } else if (c2 != '/' && c2 != '_') {
                    if (!(c2 == 10 || c2 == 13 || c2 == 32 || c2 == 9)) {

                        break;
                    }
                    inCount++;
                    continue;
                } else {
                    c2 = '?';
                }

                word = (word << 6) | c2;
                charCount++;
                // Each fourth character completes 24 bits, written as three bytes from high to
                // low. Older bits left higher in word do no harm, because each byte cast keeps
                // only its own 8 bits.
                if (charCount % 4 == 0) {
                    out[outCount] = (byte) (word >> 16);
                    out[outCount + 1] = (byte) (word >> 8);
                    outCount += 3;
                    out[outCount - 1] = (byte) word;
                }
                inCount++;
            } else {
                // Handles the characters left after the last full group. One leftover holds only 6
                // bits and cannot make a byte, so map stays null and null is returned. Two
                // leftovers give 12 bits, which make one byte. Three give 18 bits, which make two
                // bytes. For example, a 6-character body yields 3 + 1 = 4 bytes.
                int remainder = charCount % 4;
                if (remainder != 1) {
                    if (remainder != 2) {
                        if (remainder == 3) {
                            // Shifting 6 more lines up the 18 bits as if a zero fourth character
                            // followed, so the top two bytes come out as in a full group.
                            int word2 = word << 6;
                            int outCount2 = outCount + 1;
                            out[outCount] = (byte) (word2 >> 16);
                            outCount = outCount2 + 1;
                            out[outCount2] = (byte) (word2 >> 8);
                        }
                    } else {
                        // Shifting left 12 then right 16 moves the top 8 of the 12 leftover bits
                        // into the byte the cast keeps.
                        out[outCount] = (byte) ((word << 12) >> 16);
                        outCount += 1;
                    }
                    // Inner whitespace counts toward limit but writes nothing, so the buffer can
                    // be longer than outCount. In that case it is trimmed; otherwise it is used as
                    // it is.
                    if (outCount == out.length) {
                        map = out;
                    } else {
                        map = Arrays.copyOf(out, outCount);
                    }
                }
                break;
            }
        }
        if (map != null) {

            return ByteString.of(map);
        }
        return null;
    }

    public static ByteString decodeHex(String hex) {

        // Each output byte takes two characters, so an odd length is rejected. If
        // Checks.hexCharToInt gives 10 and 5 for a pair, the byte is 10 × 16 + 5 = 165, stored as
        // -91.
        if (hex.length() % 2 != 0) {

            throw new IllegalArgumentException("Unexpected hex string: ".concat(hex).toString());
        }
        byte[] result = new byte[(hex.length() / 2)];
        int length = result.length;
        for (int i = 0; i < length; i++) {

            result[i] = (byte) ((Checks.hexCharToInt(hex.charAt(i * 2)) << 4) + Checks.hexCharToInt(hex.charAt((i * 2) + 1)));
        }

        ByteString byteStringLike = ByteString.of(result);
        return byteStringLike;
    }

    public static ByteString encodeUtf8(String text) {
        byte[] bytes = text.getBytes(kotlin.text.Charsets.UTF_8);
        ByteString byteStringLike = ByteString.encodeUtf8(text);
        return byteStringLike;
    }

    /**
     * Type 20 gives equality as a Boolean that treats two nulls as equal. Every other type fetches
     * the error handler and returns obj2 itself.
     */
    @Override
    public final Object matches(Object obj, Object obj2) {
        switch (this.type){
            case 20:
                return Boolean.valueOf(obj == obj2 || (obj != null && obj.equals(obj2)));
            default:
                ErrorHandlerHolder.INSTANCE.getErrorHandler().getClass();
                return obj2;
        }
    }

    /**
     * Only these six exact identifiers are accepted. Any other string, including a different
     * letter case, throws IOException with the string in its message.
     */
    public static Protocol getProtocol(String protocol) throws IOException {
        if (Intrinsics.areEqual(protocol, "http/1.0")) {

            return Protocol.HTTP_1_0;
        } else if (Intrinsics.areEqual(protocol, "http/1.1")) {

            return Protocol.HTTP_1_1;
        } else if (Intrinsics.areEqual(protocol, "h2_prior_knowledge")) {

            return Protocol.H2_PRIOR_KNOWLEDGE;
        } else if (Intrinsics.areEqual(protocol, "h2")) {

            return Protocol.HTTP_2;
        } else if (Intrinsics.areEqual(protocol, "spdy/3.1")) {

            return Protocol.SPDY_3;
        } else if (Intrinsics.areEqual(protocol, "quic")) {

            return Protocol.QUIC;
        } else {

            StringBuilder sb = new StringBuilder();
            sb.append("Unexpected protocol: ");
            sb.append(protocol);

            throw new IOException(sb.toString());
        }
    }

    // Bit 8 of the flags marks a padded frame whose first byte holds the padding length.
    public static int readPaddingLength(int length, int flags, int padding) throws IOException {
        // Example: length 10 with the flag set leaves 9. Padding 4 then returns 5, and padding 10
        // throws.
        int length2 = (flags & 8) != 0 ? length - 1 : length;
        if (padding <= length2) {
            return length2 - padding;
        }
        throw new IOException("PROTOCOL_ERROR padding " + padding + " > remaining length " + length2);
    }

    /**
     * "HTTP/1.x" lines need a space at index 8 and x of 0 or 1, with the code at index 9. "ICY "
     * lines count as HTTP/1.0, with the code at index 4. The three characters after codeStart are
     * parsed as the code. After them comes either the end of the line, which gives an empty
     * reason, or a space and the reason. Example: "HTTP/1.1 200 OK" gives HTTP_1_1, 200 and "OK".
     */
    public static StatusLine parseStatusLine(String statusLine) throws ProtocolException {
        int codeStart;
        Protocol protocol;
        String reason;

        if (statusLine.startsWith("HTTP/1.")) {

            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {

                StringBuilder sb = new StringBuilder();
                sb.append("Unexpected status line: ");
                sb.append(statusLine);

                throw new ProtocolException(sb.toString());
            }
            // The character at index 7 minus '0' selects the version: '0' maps to HTTP_1_0, '1' to
            // HTTP_1_1, and anything else throws.
            int statusCode = statusLine.charAt(7) - '0';
            if (statusCode == 0) {

                protocol = Protocol.HTTP_1_0;
                codeStart = 9;
            } else if (statusCode == 1) {

                protocol = Protocol.HTTP_1_1;
                codeStart = 9;
            } else {

                StringBuilder sb2 = new StringBuilder();
                sb2.append("Unexpected status line: ");
                sb2.append(statusLine);

                throw new ProtocolException(sb2.toString());
            }
        } else {

            if (!statusLine.startsWith("ICY ")) {

                StringBuilder sb3 = new StringBuilder();
                sb3.append("Unexpected status line: ");
                sb3.append(statusLine);

                throw new ProtocolException(sb3.toString());
            }
            protocol = Protocol.HTTP_1_0;
            codeStart = 4;
        }

        int codeEnd = codeStart + 3;
        if (statusLine.length() >= codeEnd) {
            try {
                String substring = statusLine.substring(codeStart, codeEnd);
                int code = Integer.parseInt(substring);
                if (statusLine.length() <= codeEnd) {

                    reason = "";
                } else if (statusLine.charAt(codeEnd) != ' ') {

                    StringBuilder sb4 = new StringBuilder();
                    sb4.append("Unexpected status line: ");
                    sb4.append(statusLine);

                    throw new ProtocolException(sb4.toString());
                } else {
                    // codeStart + 4 skips the three code digits and the space after them.
                    String substring2 = statusLine.substring(codeStart + 4);
                    reason = substring2;
                }

                return new StatusLine(protocol, code, reason);
            } catch (NumberFormatException e) {

                StringBuilder sb5 = new StringBuilder();
                sb5.append("Unexpected status line: ");
                sb5.append(statusLine);

                throw new ProtocolException(sb5.toString());
            }
        } else {

            StringBuilder sb6 = new StringBuilder();
            sb6.append("Unexpected status line: ");
            sb6.append(statusLine);

            throw new ProtocolException(sb6.toString());
        }
    }

    /**
     * Looks up the object's runtime class in methodCache. On a miss, it fills a new map through
     * collectMethods. Each key is then paired with a BoundMethodHandler tying that Method to this
     * object. An empty map yields an empty result.
     */
    public final HashMap bindMethodHandlers(Object object) {
        Class<?> key = object.getClass();
        HashMap result = new HashMap();
        ConcurrentHashMap concurrentHashMap = ReflectiveHandlerCache.methodCache;
        Map methodHandles = concurrentHashMap.containsKey(key) ? (Map) concurrentHashMap.get(key) : null;
        if (methodHandles == null) {
            methodHandles = new HashMap();
            ReflectiveHandlerCache.collectMethods(key, methodHandles, new HashMap());
        }
        if (!methodHandles.isEmpty()) {

            for (Map.Entry methodEntry : (Set<Map.Entry>) methodHandles.entrySet()) {
                BoundMethodHandler methodHandler = new BoundMethodHandler((Method) methodEntry.getValue(), object);
                result.put(methodEntry.getKey(), methodHandler);
            }
        }
        return result;
    }

    /**
     * Works like bindMethodHandlers, but uses setCache, and each key maps to a new HashSet holding
     * one BoundSetHandler per Method in its set.
     */
    public final HashMap bindSetHandlers(Object object) {
        Class<?> key = object.getClass();
        HashMap result = new HashMap();
        ConcurrentHashMap concurrentHashMap = ReflectiveHandlerCache.setCache;
        Map setMethods = concurrentHashMap.containsKey(key) ? (Map) concurrentHashMap.get(key) : null;
        if (setMethods == null) {
            setMethods = new HashMap();
            ReflectiveHandlerCache.collectSetMethods(key, setMethods);
        }
        if (!setMethods.isEmpty()) {

            for (Map.Entry setEntry : (Set<Map.Entry>) setMethods.entrySet()) {
                HashSet setHandlers = new HashSet();
                for (Method setMethod : (Set<Method>) setEntry.getValue()) {
                    setHandlers.add(new BoundSetHandler(setMethod, object));
                }
                result.put(setEntry.getKey(), setHandlers);
            }
        }
        return result;
    }
}
