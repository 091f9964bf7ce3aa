package app.core;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The sample offsets and sizes of the first sound track of an MP4/3GP file, from its stsz, stsc
 * and stco/co64 boxes.
 */
public final class Mp4SampleTable {
    public long[] offsets;
    public int[] sizes;

    private int[] sampleSizes;
    private long[] chunkOffsets;
    private int[] stscFirstChunk;
    private int[] stscSamplesPerChunk;

    public static Mp4SampleTable read(RandomAccessFile in) throws IOException {
        Mp4SampleTable table = new Mp4SampleTable();
        if (!table.readBoxes(in, 0, in.length(), false) || table.sampleSizes == null || table.chunkOffsets == null
                || table.stscFirstChunk == null) {
            throw new IOException("No sound track");
        }
        table.build();
        return table;
    }

    /**
     * Walks the boxes in [start, end); returns true once a sound track's sample table was read.
     */
    private boolean readBoxes(RandomAccessFile in, long start, long end, boolean soundTrack) throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            in.seek(pos);
            long size = in.readInt() & 0xFFFFFFFFL;
            int type = in.readInt();
            int header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header) {
                return false;
            }
            long body = pos + header;
            long boxEnd = Math.min(pos + size, end);
            switch (type) {
                case 0x6D6F6F76: // moov
                case 0x6D646961: // mdia
                case 0x6D696E66: // minf
                    if (readBoxes(in, body, boxEnd, soundTrack)) {
                        return true;
                    }
                    break;
                case 0x7472616B: // trak
                    clear();
                    if (readBoxes(in, body, boxEnd, false)) {
                        return true;
                    }
                    break;
                case 0x68646C72: // hdlr: a sound track's handler type is 'soun'
                    in.seek(body + 8);
                    soundTrack = in.readInt() == 0x736F756E;
                    break;
                case 0x7374626C: // stbl
                    readBoxes(in, body, boxEnd, soundTrack);
                    if (soundTrack && sampleSizes != null && chunkOffsets != null && stscFirstChunk != null) {
                        return true;
                    }
                    break;
                case 0x7374737A: { // stsz
                    in.seek(body + 4);
                    int fixedSize = in.readInt();
                    int count = in.readInt();
                    sampleSizes = new int[count];
                    for (int i = 0; i < count; i++) {
                        sampleSizes[i] = fixedSize != 0 ? fixedSize : in.readInt();
                    }
                    break;
                }
                case 0x73747363: { // stsc
                    in.seek(body + 4);
                    int count = in.readInt();
                    stscFirstChunk = new int[count];
                    stscSamplesPerChunk = new int[count];
                    for (int i = 0; i < count; i++) {
                        stscFirstChunk[i] = in.readInt();
                        stscSamplesPerChunk[i] = in.readInt();
                        in.readInt();
                    }
                    break;
                }
                case 0x7374636F: // stco
                case 0x636F3634: { // co64
                    in.seek(body + 4);
                    int count = in.readInt();
                    chunkOffsets = new long[count];
                    for (int i = 0; i < count; i++) {
                        chunkOffsets[i] = type == 0x7374636F ? in.readInt() & 0xFFFFFFFFL : in.readLong();
                    }
                    break;
                }
                default:
                    break;
            }
            pos += size;
        }
        return false;
    }

    private void clear() {
        sampleSizes = null;
        chunkOffsets = null;
        stscFirstChunk = null;
        stscSamplesPerChunk = null;
    }

    private void build() {
        int total = sampleSizes.length;
        offsets = new long[total];
        sizes = sampleSizes;
        int sample = 0;
        for (int chunk = 0; chunk < chunkOffsets.length && sample < total; chunk++) {
            // The last stsc entry whose first chunk (1-based) is at or before this chunk applies.
            int perChunk = 0;
            for (int e = 0; e < stscFirstChunk.length && stscFirstChunk[e] <= chunk + 1; e++) {
                perChunk = stscSamplesPerChunk[e];
            }
            long offset = chunkOffsets[chunk];
            for (int i = 0; i < perChunk && sample < total; i++) {
                offsets[sample] = offset;
                offset += sampleSizes[sample];
                sample++;
            }
        }
        if (sample < total) {
            long[] cut = new long[sample];
            System.arraycopy(offsets, 0, cut, 0, sample);
            int[] cutSizes = new int[sample];
            System.arraycopy(sampleSizes, 0, cutSizes, 0, sample);
            offsets = cut;
            sizes = cutSizes;
        }
    }
}
