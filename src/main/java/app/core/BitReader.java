/*
 * Reads bit fields from a byte array, least-significant bit first. bytePosition and bitPosition
 * form a cursor that readBoolean and readBits consume and skipBits advances. Every move is checked
 * so the cursor stays inside the data or sits exactly at its end.
 */
package app.core;

public final class BitReader {
    public final byte[] data;
    public final int length;

    // current byte
    public int bytePosition;

    // position in the current byte
    public int bitPosition;

    public BitReader(byte[] data) {
        this.data = data;
        length = data.length;
    }

    public boolean readBoolean() {
        boolean returnValue = ((data[bytePosition] & 0xFF) >> bitPosition & 1) == 1;
        skipBits(1);
        return returnValue;
    }

    public int readBits(int n) {
        int returnValue = 0;
        int bitsRead = 0;
        int k = bytePosition;

        int bitsLeft = 8 - bitPosition;
        int toRead = Math.min(n, bitsLeft);
        int bitsNotToRead = 8 - toRead;
        int mask = 0xFF >> bitsNotToRead;
        // Takes the bits left in the current byte: with bitPosition 3 and n 10, toRead is 5 and
        // mask is 0x1F, so bits 3 to 7 land at the low end of the result.
        int firstByteBits = (data[k] & 0xFF) >> bitPosition & mask;
        returnValue = firstByteBits;
        bitsRead += toRead;
        k++;

        while (bitsRead < n) {
            // Each further whole byte is shifted in above the bits already read, which can add
            // more than n bits; the final mask trims the excess.
            returnValue |= (data[k] & 0xFF) << bitsRead;
            bitsRead += 8;
            k++;
        }

        skipBits(n);

        // set upper bits to 0
        mask = 0xFFFFFFFF >>> (32 - n);
        returnValue = returnValue & mask;

        return returnValue;
    }

    public void skipBits(int n) {
        // jump to the right byte + set bit position
        bytePosition += (n / 8);
        // Only the remainder below 8 goes to bitPosition, for example n 13 from bit 6 moves one
        // byte and then 5 bits, reaching bit 11, which the overflow step turns into the next byte,
        // bit 3.
        bitPosition += (n - (n / 8) * 8);

        // add eventual overflow of bitPosition to bytePosition
        if (bitPosition > 7) {
            bytePosition++;
            bitPosition = bitPosition - 8;
        }

        // the position must stay within the data
        StateChecks.checkState(!(bytePosition < 0 || bytePosition >= length && !(bytePosition == length && bitPosition == 0)));
    }

    public BitReader(int length, int bytePosition) {
        this.length = length;
        this.bytePosition = bytePosition;
        data = new byte[bytePosition * 2 - 1];
        bitPosition = 0;
    }
}
