package app.core;

import java.io.EOFException;
import java.util.Arrays;

/**
 * Reads an Ogg stream one packet at a time; a packet may span several segments and pages. packet
 * holds the bytes of the packet last read.
 */
public final class SampleReader {
    public final OggPageHeader pageHeader = new OggPageHeader();
    public final DataChunk packet = new DataChunk(new byte[65025], 0);
    public int segmentIndex = -1;
    public int segmentCount;
    public boolean populated;

    /** Reads the next packet; false at the end of the input. */
    public final boolean populate(ExtractorInput input) throws java.io.IOException {
        if (this.populated) {
            this.populated = false;
            this.packet.reset(0);
        }
        while (!this.populated) {
            if (this.segmentIndex < 0) {
                if (!this.pageHeader.skipToNextPage(input, -1L) || !this.pageHeader.populate(input, true)) {
                    return false;
                }
                int index = 0;
                int bytesToSkip = this.pageHeader.headerSize;
                // After a seek, a page may begin with the rest of a packet from the page before.
                if ((this.pageHeader.type & 1) == 1 && this.packet.limit == 0) {
                    bytesToSkip += packetSize(index);
                    index += this.segmentCount;
                }
                if (!skipQuietly(input, bytesToSkip)) {
                    return false;
                }
                this.segmentIndex = index;
            }
            int size = packetSize(this.segmentIndex);
            int index = this.segmentIndex + this.segmentCount;
            if (size > 0) {
                int limit = this.packet.limit;
                if (this.packet.data.length < limit + size) {
                    this.packet.data = Arrays.copyOf(this.packet.data, limit + size);
                }
                if (!readQuietly(input, this.packet.data, limit, size)) {
                    return false;
                }
                this.packet.setLimit(limit + size);
                this.populated = this.pageHeader.segmentSizes[index - 1] != 255;
            }
            this.segmentIndex = index == this.pageHeader.pageSegmentCount ? -1 : index;
        }
        return true;
    }

    /** The size of the packet that starts at the segment; segmentCount becomes its segment count. */
    private int packetSize(int startSegmentIndex) {
        this.segmentCount = 0;
        int size = 0;
        while (startSegmentIndex + this.segmentCount < this.pageHeader.pageSegmentCount) {
            int segmentLength = this.pageHeader.segmentSizes[startSegmentIndex + this.segmentCount++];
            size += segmentLength;
            if (segmentLength != 255) {
                break;
            }
        }
        return size;
    }

    private static boolean skipQuietly(ExtractorInput input, int length) {
        try {
            // lets the checked EOFException be caught although the call does not declare it
            if (false) {
                throw (EOFException) null;
            }
            input.skipFully(length);
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    private static boolean readQuietly(ExtractorInput input, byte[] data, int offset, int length) {
        try {
            if (false) {
                throw (EOFException) null;
            }
            return input.readFully(data, offset, length, true);
        } catch (EOFException e) {
            return false;
        }
    }
}
