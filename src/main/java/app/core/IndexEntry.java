/*
 * Holds the values read from an audio frame's info block. parseHeader reads the flag-selected
 * fields from a DataChunk in a fixed order and builds an IndexEntry. durationUs turns the stored
 * frame count into microseconds using the samples per frame and sample rate of the copied
 * Mp3FrameHeader. The constructor copies the header field by field, so later changes to the
 * caller's header do not reach this entry.
 */
package app.core;

public final class IndexEntry {
    public final Mp3FrameHeader format;
    public final long durationUnits;
    public final long startOffset;
    public final long[] sizes;
    public final int channelCount;
    public final int frameCount;

    /**
     * Reading the call in parseHeader: durationUnits receives the frame count, startOffset the
     * byte count, and sizes the table. channelCount and frameCount receive the encoder delay and
     * the encoder padding.
     */
    public IndexEntry(Mp3FrameHeader mp3FrameHeader, long durationUnits, long startOffset, long[] jArr, int channelCount, int frameCount) {
        Mp3FrameHeader copy = new Mp3FrameHeader();
        copy.version = mp3FrameHeader.version;
        copy.layer = mp3FrameHeader.layer;
        copy.frameSize = mp3FrameHeader.frameSize;
        copy.sampleRate = mp3FrameHeader.sampleRate;
        copy.channels = mp3FrameHeader.channels;
        copy.bitrate = mp3FrameHeader.bitrate;
        copy.samplesPerFrame = mp3FrameHeader.samplesPerFrame;

        this.format = copy;
        this.durationUnits = durationUnits;
        this.startOffset = startOffset;
        this.sizes = jArr;
        this.channelCount = channelCount;
        this.frameCount = frameCount;
    }

    public static IndexEntry parseHeader(Mp3FrameHeader format, DataChunk dataChunk) {
        int flags = dataChunk.readInt();

        // Bit 1 selects a frame count and bit 2 a byte count, and an absent field is -1. Each read
        // advances the chunk, so the order of these reads must follow the flag bits.
        int frames = ((flags & 1) != 0) ? dataChunk.readUnsignedIntToInt() : -1;
        long bytes = ((flags & 2) != 0) ? dataChunk.readUnsignedInt() : -1L;

        // Bit 4 brings a 100-entry table of unsigned bytes, and bit 8 brings 4 more bytes that are
        // skipped.
        long[] tableOfContents = ((flags & 4) == 4) ? new long[100] : null;
        if (tableOfContents != null) {
            for (int i = 0; i < 100; i++) {
                tableOfContents[i] = dataChunk.readUnsignedByte();
            }
        }

        if ((flags & 8) != 0) {
            dataChunk.skipBytes(4);
        }

        int encoderDelay = -1;
        int encoderPadding = -1;

        // With at least 24 bytes left, it skips 21 bytes and reads a 24-bit value. The top 12 bits
        // are the delay and the low 12 bits the padding, so 0x123456 gives delay 291 and padding
        // 1110. With fewer bytes left, both stay -1.
        if (dataChunk.bytesLeft() >= 24) {
            dataChunk.skipBytes(21);
            int delayPadding = dataChunk.readUnsignedInt24();
            encoderDelay = (delayPadding & 0xFFF000) >> 12;
            encoderPadding = delayPadding & 0xFFF;
        }

        return new IndexEntry(format, frames, bytes, tableOfContents, encoderDelay, encoderPadding);
    }

    public final long durationUs() {
        // A frame count of 0 is treated the same as an absent count (-1).
        if (this.durationUnits == -1 || this.durationUnits == 0) {
            // duration unknown
            return -9223372036854775807L;
        }

        // The last sample index is frames times samples per frame, minus 1. For example, 100
        // frames of 1152 samples give 115199.
        return AndroidAudio.sampleCountToDurationUs(this.durationUnits * this.format.samplesPerFrame - 1L, this.format.sampleRate);
    }
}
