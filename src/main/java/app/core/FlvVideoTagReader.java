/*
 * Turns the bodies of FLV video tags into samples on a TrackOutput. For each tag, parseHeader must
 * run first, because it stores the codec id and frame type that parsePayload reads afterwards. For
 * codec 7, the first sequence header becomes an AVC format. Later packets have each length prefix
 * swapped for a 4-byte start code, and nothing is written until the first keyframe arrives. For
 * codec 2, a generic format is output once and each payload becomes one sample. The flags and
 * nalLengthSize persist from one tag to the next.
 */
package app.core;

import androidx.media3.common.ParserException;

public final class FlvVideoTagReader extends ValueHolder {
    public int codecId;
    public int frameType;
    public boolean hasSeenKeyframe;
    public int nalLengthSize;
    public final DataChunk nalHeaderBuffer = new DataChunk(androidx.media3.container.NalUnitUtil.NAL_START_CODE);
    /**
     * When the length field is shorter than 4 bytes, it is right-aligned in this buffer, so one
     * 4-byte unsigned read works for every length size.
     */
    public final DataChunk nalSizeBuffer = new DataChunk(4);
    public boolean hasSeenSequenceHeader;

    public FlvVideoTagReader(TrackOutput sampleSink) {
        super(0, sampleSink);
    }

    public final boolean parseHeader(DataChunk dataChunk) throws ParserException {
        int unsignedByte = dataChunk.readUnsignedByte();
        // The high nibble is the frame type and the low nibble is the codec. For example, byte
        // 0x17 gives frame type 1 and codec 7.
        int i = (unsignedByte >> 4) & 15;
        int i2 = unsignedByte & 15;
        this.codecId = i2;
        if (i2 == 7 || i2 == 2) {
            this.frameType = i;
            // Returns false for frame type 5 and true for any other frame type. Codec ids other
            // than 7 or 2 throw an exception.
            return i != 5;
        }
        throw ParserException.createForUnsupportedContainerFeature("Video format not supported: " + this.codecId);
    }

    public final boolean parsePayload(long j, DataChunk dataChunk) throws ParserException {
        boolean z = false;
        int i;
        int unsignedByte;
        TrackOutput trackOutput = (TrackOutput) this.value;
        if (this.codecId == 7) {
            unsignedByte = dataChunk.readUnsignedByte();
            // signed 24-bit big-endian value, scaled by 1000 and added to the timestamp
            byte[] data = dataChunk.data;
            int position = dataChunk.position;
            // Shifting left by 24 then right by 8 sign-extends the first byte. For example, bytes
            // FF FF FE give -2, which lowers the timestamp by 2000. The bytes are read straight
            // from the array, so position is advanced by 3 by hand.
            int compositionTime = (data[position] & 0xff) << 24 >> 8;
            compositionTime = (data[position + 1] & 0xff) << 8 | compositionTime;
            dataChunk.position = position + 3;
            j += ((long) ((data[position + 2] & 0xff) | compositionTime)) * 1000;
            // Only the first sequence header is parsed; later ones fall through both branches and
            // are dropped.
            if (unsignedByte == 0 && !this.hasSeenSequenceHeader) {
                // Copies the rest of the tag into a separate chunk, which consumes the input, and
                // builds the format from it with AvcConfig.parse.
                byte[] bytes = new byte[dataChunk.bytesLeft()];
                DataChunk dataChunk2 = new DataChunk(bytes);
                dataChunk.readBytes(bytes, 0, dataChunk.bytesLeft());
                AvcConfig config = AvcConfig.parse(dataChunk2);
                this.nalLengthSize = config.nalLengthSize;
                FormatBuilder builder = new FormatBuilder();
                builder.sampleMimeType = androidx.media3.common.MimeTypes.normalizeMimeType("video/avc");
                builder.codecs = config.codecs;
                builder.width = config.width;
                builder.height = config.height;
                builder.pixelWidthHeightRatio = config.pixelAspectRatio;
                builder.initializationData = config.initializationData;
                trackOutput.format(builder.build());
                this.hasSeenSequenceHeader = true;
            } else if (unsignedByte == 1 && this.hasSeenSequenceHeader) {
                if (this.frameType == 1) {
                    i = 1;
                } else {
                    i = 0;
                }
                // NAL packets that arrive before the first keyframe are skipped, and the method
                // returns false for them.
                if (this.hasSeenKeyframe || i != 0) {
                    byte[] bArr = this.nalSizeBuffer.data;
                    // Bytes 0 to 2 are zeroed once per tag. Each read then writes only bytes 4 -
                    // nalLengthSize through 3, so with nalLengthSize 2 only bytes 2 and 3 change.
                    bArr[0] = 0;
                    bArr[1] = 0;
                    bArr[2] = 0;
                    int i2 = 4 - this.nalLengthSize;
                    int i3 = 0;
                    while (dataChunk.bytesLeft() > 0) {
                        dataChunk.readBytes(this.nalSizeBuffer.data, i2, this.nalLengthSize);
                        this.nalSizeBuffer.setPosition(0);
                        int unsignedIntToInt = this.nalSizeBuffer.readUnsignedIntToInt();
                        this.nalHeaderBuffer.setPosition(0);
                        // Each length prefix is replaced by the 4-byte start code. i3 adds up the
                        // bytes written, so NAL units of 10 and 20 bytes give a sample size of 38.
                        trackOutput.sampleData(4, this.nalHeaderBuffer);
                        int i4 = i3 + 4;
                        trackOutput.sampleData(unsignedIntToInt, dataChunk);
                        i3 = i4 + unsignedIntToInt;
                    }
                    // Flag value 1 marks the sample as a keyframe, following the frame type from
                    // parseHeader.
                    trackOutput.sampleMetadata(j, i, i3, 0, null);
                    this.hasSeenKeyframe = true;
                    z = true;
                }
            }
        } else {
            if (!this.hasSeenSequenceHeader) {
                FormatBuilder builder2 = new FormatBuilder();
                builder2.sampleMimeType = androidx.media3.common.MimeTypes.normalizeMimeType("video/flv");
                trackOutput.format(builder2.build());
                this.hasSeenSequenceHeader = true;
            }
            if (this.frameType == 1) {
                unsignedByte = 1;
            } else {
                unsignedByte = 0;
            }
            int iBytesLeft = dataChunk.bytesLeft();
            // The whole remaining payload becomes one sample, and from then on hasSeenKeyframe
            // stays true.
            trackOutput.sampleData(iBytesLeft, dataChunk);
            trackOutput.sampleMetadata(j, unsignedByte, iBytesLeft, 0, null);
            this.hasSeenKeyframe = true;
            z = true;
        }
        return z;
    }
}
