/*
 * Reads the optional-header part of a PES packet, builds the 33-bit PTS (and, once, the DTS) and
 * runs them through a TimestampAdjuster. It then gives the sample time and the rest of the chunk
 * to the TrackSink. resetState lets the next packet's DTS be used again.
 */
package app.core;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.TimestampAdjuster;

public final class PesReader {
    public final TrackSink payloadReader;
    public final TimestampAdjuster timestampAdjuster;
    public final BitReader2 pesBuffer;
    public boolean dtsFlag;
    public boolean ptsFlag;
    public boolean seenTimestamp;
    public long timeUs;

    public PesReader(TrackSink sink, TimestampAdjuster adjuster) {
        this.payloadReader = sink;
        this.timestampAdjuster = adjuster;
        pesBuffer = new BitReader2(new byte[64]);
    }

    public final void consumePes(DataChunk dataChunk) throws ParserException {
        // The three bytes hold, in order, 8 skipped bits, the PTS and DTS flags, 6 skipped bits
        // and the 8-bit header data length.
        dataChunk.readBytes(pesBuffer.data, 0, 3);
        pesBuffer.setBitPosition(0);
        pesBuffer.skipBits(8);
        ptsFlag = pesBuffer.readBit();
        dtsFlag = pesBuffer.readBit();
        pesBuffer.skipBits(6);
        int pesHeaderDataLength = pesBuffer.readBits(8);
        // Header bytes beyond the 64-byte buffer are read into a throwaway array, so the chunk
        // still moves past the whole header before the payload goes on.
        int headerBytesInBuffer = Math.min(pesHeaderDataLength, pesBuffer.data.length);
        dataChunk.readBytes(pesBuffer.data, 0, headerBytesInBuffer);
        int remainingHeaderBytes = pesHeaderDataLength - headerBytesInBuffer;
        if (remainingHeaderBytes > 0) {
            dataChunk.readBytes(new byte[remainingHeaderBytes], 0, remainingHeaderBytes);
        }
        pesBuffer.setBitPosition(0);
        timeUs = 0L;
        if (ptsFlag) {
            pesBuffer.skipBits(4);
            // The PTS is stored as 3, 15 and 15 bits with single marker bits between them. It is
            // rebuilt as (a<<30)|(b<<15)|c, so a=1, b=0, c=0 gives 1073741824.
            long firstBits = pesBuffer.readBits(3);
            pesBuffer.skipBits(1);
            long secondBits = pesBuffer.readBits(15);
            pesBuffer.skipBits(1);
            long thirdBits = pesBuffer.readBits(15);
            pesBuffer.skipBits(1);
            // Only on the first timestamped packet since a reset, the DTS is passed to the
            // adjuster ahead of the PTS. Its result is discarded.
            if (!seenTimestamp && dtsFlag) {
                pesBuffer.skipBits(4);
                long firstDtsBits = pesBuffer.readBits(3);
                pesBuffer.skipBits(1);
                long secondDtsBits = pesBuffer.readBits(15);
                pesBuffer.skipBits(1);
                long thirdDtsBits = pesBuffer.readBits(15);
                pesBuffer.skipBits(1);
                timestampAdjuster.adjustTsTimestamp((firstDtsBits << 30) | (secondDtsBits << 15) | thirdDtsBits);
                seenTimestamp = true;
            }
            timeUs = timestampAdjuster.adjustTsTimestamp((firstBits << 30) | (secondBits << 15) | thirdBits);
        }
        // A packet with no PTS is reported at time 0.
        long packetTimeUs = timeUs;
        TrackSink trackSink = payloadReader;
        trackSink.onSampleMetadata(packetTimeUs, 4);
        trackSink.onInputFormat(dataChunk);
        trackSink.setPaused(false);
    }

    public final void resetState() {
        seenTimestamp = false;
        payloadReader.flush();
    }
}
