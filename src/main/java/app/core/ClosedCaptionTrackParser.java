/*
 * Builds the caption track formats for a transport-stream elementary stream from its descriptor
 * bytes, falling back to the formats supplied at construction. The constructor fixes a flag mask
 * and a default list. parse walks the descriptor loop and, on each descriptor with tag 134,
 * replaces its result with the formats decoded from that descriptor.
 */
package app.core;

import androidx.media3.extractor.ts.TsPayloadReader;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Handles closed caption track parsing.
 */
public final class ClosedCaptionTrackParser {
    /**
     * Bit mask tested by hasFlag; when bit 32 is set, parse returns the defaults without reading
     * any descriptor.
     */
    public final int flags;
    /**
     * Default result, returned when bit 32 is set or when no tag-134 descriptor is present.
     */
    public final List formats;

    public ClosedCaptionTrackParser(int a, ImmutableList b) {
        this.flags = a;
        this.formats = b;
    }

    public final List parse(TsPayloadReader.EsInfo sb) {
        if (hasFlag(32)) {
            return formats;
        }
        List arrayList;
        byte[] bArr = sb.descriptorBytes;
        DataChunk t = new DataChunk(bArr);
        List list = formats;
        // Each descriptor is a tag byte, a length byte and then that many body bytes; b marks
        // where the next one starts, so setPosition skips any body bytes left unread.
        while (t.bytesLeft() > 0) {
            int readUnsignedByte = t.readUnsignedByte();
            int readUnsignedByte2 = t.readUnsignedByte();
            int b = t.position + readUnsignedByte2;
            if (readUnsignedByte == 134) {
                arrayList = new ArrayList();
                // The low five bits give the entry count, so one descriptor yields at most 31
                // formats.
                int readUnsignedByte3 = t.readUnsignedByte() & 31;
                for (int i = 0; i < readUnsignedByte3; i++) {
                    String readString = t.readString(3, java.nio.charset.StandardCharsets.UTF_8);
                    int readUnsignedByte4 = t.readUnsignedByte();
                    // When the top bit of the flag byte is set, the entry is cea-708 with its
                    // channel in the low six bits; otherwise it is cea-608 on channel 1. For
                    // example, 0x85 gives cea-708 on channel 5.
                    Object obj = (readUnsignedByte4 & 128) != 0 ? 1 : null;
                    String str = "application/cea-608";
                    int i2 = 1;
                    if (obj != null) {
                        str = "application/cea-708";
                        i2 = readUnsignedByte4 & 63;
                    }
                    byte b2 = (byte) t.readUnsignedByte();
                    t.skipBytes(1);
                    // Only 708 entries get initialization data: a single byte, 1 when bit 64 of
                    // the following byte is set and 0 otherwise.
                    List singletonList = obj != null ? Collections.singletonList((b2 & 64) != 0 ? new byte[]{1} : new byte[]{0}) : null;
                    FormatBuilder builder = new FormatBuilder();
                    builder.sampleMimeType = androidx.media3.common.MimeTypes.normalizeMimeType(str);
                    builder.language = readString;
                    builder.accessibilityChannel = i2;
                    builder.initializationData = singletonList;
                    arrayList.add(builder.build());
                }
                // A later tag-134 descriptor replaces the earlier result rather than adding to it.
                list = arrayList;
            }
            t.setPosition(b);
        }
        return list;
    }

    public final boolean hasFlag(int i) {
        return (i & this.flags) != 0;
    }
}
