/*
 * Reads move position toward limit. setData, and the reset, append and replaceData forms that call
 * it, swap in an array and limit and rewind position to 0. Only setLimit and setPosition check
 * their ranges. The read methods rely on callers keeping reads within bytesLeft().
 */
package app.core;

/** A byte array with a read position and a limit, read big-endian unless the name says otherwise. */
public final class DataChunk {
    public byte[] data;
    public int position;
    public int limit;

    /**
     * An empty array with limit and position 0, so bytesLeft() is 0.
     */
    public DataChunk() {
        this.data = new byte[0];
    }

    /**
     * A zero-filled array whose whole length is readable.
     */
    public DataChunk(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public DataChunk(byte[] data) {
        this(data, data.length);
    }

    public DataChunk(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** The data array, as Kotlin callers read it. */
    public byte[] getBuffer() {
        return data;
    }

    /** Resets the position to 0 and the limit to the given value, growing the array if it is too small. */
    public void reset(int limit) {
        // With an 8-byte array, reset(16) allocates 16 new bytes. reset(4) keeps the 8-byte array,
        // with its old contents, and sets limit 4.
        setData(data.length < limit ? new byte[limit] : data, limit);
    }

    public void reset(byte[] data, int limit) {
        setData(data, limit);
    }

    public void setData(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /**
     * This replaces the array and limit, the same as setData, and rewinds to 0; nothing is added
     * to the old data.
     */
    public void append(byte[] data, int limit) {
        setData(data, limit);
    }

    public void replaceData(byte[] data, int limit) {
        setData(data, limit);
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int length() {
        return limit;
    }

    public int available() {
        return bytesLeft();
    }

    public void setLimit(int limit) {
        // Only values from 0 to the array's length pass the check.
        AppUtils4.checkArgument(limit >= 0 && limit <= data.length);
        this.limit = limit;
    }

    public void setPosition(int position) {
        // position may equal limit, leaving nothing to read, but not pass it. skipBytes with a
        // count that goes past limit, or below 0, meets the same check.
        AppUtils4.checkArgument(position >= 0 && position <= limit);
        this.position = position;
    }

    public void skipBytes(int bytes) {
        setPosition(position + bytes);
    }

    public void skip(int bytes) {
        skipBytes(bytes);
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        // The copy is checked against the array's length, not against limit.
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        // Masking turns the signed byte into 0..255; byte -1 gives 255.
        return data[position++] & 0xFF;
    }

    /** The next length bytes decoded with the charset. */
    public String readString(int length, java.nio.charset.Charset charset) {
        String result = new String(data, position, length, charset);
        position += length;
        return result;
    }

    public int readByteAsInt() {
        return readUnsignedByte();
    }

    public int readUnsignedShort() {
        // Bytes 0x01 0x02 give 258 here, and 513 in the little-endian form below.
        return (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    public int readLittleEndianUnsignedShort() {
        return (data[position++] & 0xFF) | (data[position++] & 0xFF) << 8;
    }

    public int readUnsignedInt24() {
        // Three bytes give 0..16,777,215.
        return (data[position++] & 0xFF) << 16 | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    public int readInt() {
        // The top byte's shift can set the sign bit: four 0xFF bytes give -1.
        return (data[position++] & 0xFF) << 24 | (data[position++] & 0xFF) << 16
                | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    public int readLittleEndianInt() {
        return (data[position++] & 0xFF) | (data[position++] & 0xFF) << 8
                | (data[position++] & 0xFF) << 16 | (data[position++] & 0xFF) << 24;
    }

    public long readUnsignedInt() {
        // Masking into a long undoes the sign, so four 0xFF bytes give 4294967295.
        return readInt() & 0xFFFFFFFFL;
    }

    public int readUnsignedIntToInt() {
        int result = readInt();
        // The four bytes are already consumed when this throws.
        if (result < 0) {
            throw new IllegalStateException("Top bit not zero: " + result);
        }
        return result;
    }

    public long readLittleEndianLong() {
        // Masking each half stops sign extension from filling the high 32 bits.
        long low = readLittleEndianInt() & 0xFFFFFFFFL;
        long high = readLittleEndianInt() & 0xFFFFFFFFL;
        return high << 32 | low;
    }

    /** Reads a 28-bit ID3 synchsafe integer: four bytes of which only the low seven bits count. */
    public int readSynchSafeInt() {
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        int b3 = readUnsignedByte();
        int b4 = readUnsignedByte();
        // Bytes 0x00 0x00 0x02 0x01 give (2 << 7) | 1 = 257.
        return (b1 << 21) | (b2 << 14) | (b3 << 7) | b4;
    }

}
