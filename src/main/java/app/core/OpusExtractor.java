/*
 * Parses Opus header packets for a BaseExtractor. A packet matching opusHeadMagic produces the
 * audio Format, and one matching opusTagsMagic adds its comment metadata to that Format. Any other
 * packet is reported as a non-header. Packet durations are derived from a packet's first two
 * bytes, and tagsRead stops the tags from being applied twice until a header reset clears it.
 */
package app.core;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.ParserException;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusExtractor extends BaseExtractor {
    public static final byte[] opusHeadMagic = new byte[0];
    public static final byte[] opusTagsMagic = new byte[0];
    public boolean tagsRead;

    @Override
    public final void reset(boolean headerData) {
        super.reset(headerData);
        // Only a reset that clears header data lets the tags packet be read again.
        if (headerData) {
            this.tagsRead = false;
        }
    }

    @Override
    public final long readPacketDuration(DataChunk dataChunk) {
        byte firstByte = dataChunk.data[0];
        byte[] packet = dataChunk.data;
        // A single-byte packet has no second byte, so 0 is passed in its place.
        return (this.sampleRate * ChartDataRef.getSamplesPerPacket(firstByte, packet.length > 1 ? packet[1] : (byte) 0)) / 1000000;
    }

    @Override
    public final boolean parseHeaderPacket(DataChunk dataChunk, long position, ParsedPair setupData) throws ParserException {
        if (matchesBytes(dataChunk, opusHeadMagic)) {
            byte[] header = Arrays.copyOf(dataChunk.data, dataChunk.limit);
            // Byte 9 of the header holds the channel count, masked so it reads as unsigned.
            int channelCount = header[9] & 255;
            ArrayList initializationData = ChartDataRef.buildCodecData(header);
            // If a Format already exists, the header does not rebuild it.
            if (((Format) setupData.value) != null) {
                return true;
            }
            FormatBuilder audioFormatBuilder = new FormatBuilder();
            audioFormatBuilder.sampleMimeType = androidx.media3.common.MimeTypes.normalizeMimeType("audio/opus");
            audioFormatBuilder.channelCount = channelCount;
            // The sample rate is fixed at 48000 whatever the header contains.
            audioFormatBuilder.sampleRate = 48000;
            audioFormatBuilder.initializationData = initializationData;
            setupData.value = audioFormatBuilder.build();
            return true;
        }
        if (matchesBytes(dataChunk, opusTagsMagic)) {
            AppUtils4.checkStateNotNull((Format) setupData.value);
            if (this.tagsRead) {
                return true;
            }
            this.tagsRead = true;
            dataChunk.skipBytes(8);
            Metadata metadata = VorbisCommentReader.toMetadata(com.google.common.collect.ImmutableList.copyOf((String[]) VorbisCommentReader.readComments(dataChunk, false, false).comments));
            if (metadata == null) {
                return true;
            }
            FormatBuilder builder = new FormatBuilder((Format) setupData.value);
            // The new comment entries come first, and the existing Format metadata is appended
            // after them.
            builder.metadata = metadata.copyWithAppendedEntriesFrom(((Format) setupData.value).metadata);
            setupData.value = builder.build();
            return true;
        }
        // A non-header packet still needs the Format built from an earlier header.
        AppUtils4.checkStateNotNull((Format) setupData.value);
        return false;
    }

    public static boolean matchesBytes(DataChunk dataChunk, byte[] expected) {
        // Too few remaining bytes means no match, without reading anything.
        if (dataChunk.available() < expected.length) {
            return false;
        }
        // The read position is restored afterwards, so matching only peeks and never consumes
        // bytes.
        int start = dataChunk.position;
        byte[] actual = new byte[expected.length];
        dataChunk.readBytes(actual, 0, expected.length);
        dataChunk.setPosition(start);
        return Arrays.equals(actual, expected);
    }

    public static boolean isOpusHead(DataChunk dataChunk) {
        return matchesBytes(dataChunk, opusHeadMagic);
    }
}
