package app.core;

import java.util.Arrays;

/**
 * ASCII digit values for parsing: '0'-'9' are 0-9 and letters of either case are 10-35. Any other
 * character, ASCII or not, is -1.
 */
public final class DigitValues {
    public static final byte[] DIGITS;

    static {
        byte[] digits = new byte[128];
        Arrays.fill(digits, (byte) -1);
        for (int i = 0; i < 10; i++) {
            digits['0' + i] = (byte) i;
        }
        for (int i = 0; i < 26; i++) {
            digits['A' + i] = (byte) (10 + i);
            digits['a' + i] = (byte) (10 + i);
        }
        DIGITS = digits;
    }

    private DigitValues() {
    }

    public static int digitOf(char c) {
        return c < 128 ? DIGITS[c] : -1;
    }
}
