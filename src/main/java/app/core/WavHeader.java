/*
 * An immutable record of a WAV fmt chunk's fields as read. extraData holds any bytes after the
 * standard fields, and the array is stored as it is passed.
 */
package app.core;

/**
 * The fields of a WAV "fmt " chunk.
 */
public final class WavHeader {
    public final int formatType;
    public final int numChannels;
    public final int frameRateHz;
    public final int averageBytesPerSecond;
    /**
     * The number of bytes in one frame across all channels, as the fmt chunk's block align field
     * gives it.
     */
    public final int blockSize;
    public final int bitsPerSample;
    public final byte[] extraData;

    public WavHeader(int formatType, int numChannels, int frameRateHz, int averageBytesPerSecond,
                     int blockSize, int bitsPerSample, byte[] extraData) {
        this.formatType = formatType;
        this.numChannels = numChannels;
        this.frameRateHz = frameRateHz;
        this.averageBytesPerSecond = averageBytesPerSecond;
        this.blockSize = blockSize;
        this.bitsPerSample = bitsPerSample;
        this.extraData = extraData;
    }
}
