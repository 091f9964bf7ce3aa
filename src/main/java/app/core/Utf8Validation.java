package app.core;

/**
 * State of a UTF-8 sequence cut off by the end of the input: -1 when the bytes so far are already
 * malformed, else the lead byte and the continuation bytes seen, packed one per 8 bits.
 */
public final class Utf8Validation {
    private Utf8Validation() {
    }

    /** index is just past the lead byte; limit - index is the number of continuation bytes present (0 to 2). */
    public static int incompleteState(byte[] bytes, int index, int limit) {
        int byte1 = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return byte1 > -12 ? -1 : byte1;
            case 1:
                return incompleteState(byte1, bytes[index]);
            case 2:
                return incompleteState(byte1, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }

    // -12 is 0xF4, the highest lead byte, and -65 is 0xBF, the highest continuation byte.
    private static int incompleteState(int byte1, int byte2) {
        return byte1 > -12 || byte2 > -65 ? -1 : byte1 ^ (byte2 << 8);
    }

    private static int incompleteState(int byte1, int byte2, int byte3) {
        return byte1 > -12 || byte2 > -65 || byte3 > -65 ? -1 : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
    }
}
