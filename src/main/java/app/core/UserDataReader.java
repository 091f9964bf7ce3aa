package app.core;

import java.util.Arrays;

/**
 * Collects the NAL unit of one type, start code included, from the data appended while it is open.
 */
public final class UserDataReader {
    public final int targetType;
    public boolean isFilling;
    public boolean isCompleted;
    public byte[] nalData;
    public int nalLength;

    public UserDataReader(int targetType) {
        this.targetType = targetType;
        this.nalData = new byte[131];
        this.nalData[2] = 1;
    }

    public final void reset() {
        this.isFilling = false;
        this.isCompleted = false;
    }

    public final void startNalUnit(int type) {
        if (this.isFilling) {
            throw new IllegalStateException();
        }
        boolean filling = type == this.targetType;
        this.isFilling = filling;
        if (filling) {
            this.nalLength = 3;
            this.isCompleted = false;
        }
    }

    public final void appendToNalUnit(byte[] data, int offset, int limit) {
        if (!this.isFilling) {
            return;
        }
        int count = limit - offset;
        byte[] current = this.nalData;
        int length = current.length;
        int size = this.nalLength;
        if (length < size + count) {
            this.nalData = Arrays.copyOf(current, (size + count) * 2);
        }
        System.arraycopy(data, offset, this.nalData, this.nalLength, count);
        this.nalLength += count;
    }

    /**
     * discardPadding bytes at the end belong to the next start code and are dropped.
     */
    public final boolean endNalUnit(int discardPadding) {
        if (!this.isFilling) {
            return false;
        }
        this.nalLength -= discardPadding;
        this.isFilling = false;
        this.isCompleted = true;
        return true;
    }
}
