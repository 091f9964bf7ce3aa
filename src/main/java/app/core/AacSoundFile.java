/*
 * Builds a per-frame gain table for an AAC file and stores it in frameCount and frameGains.
 * prepare chooses the parser from the first two bytes: an ADTS sync word leads to readAdts,
 * anything else to readMp4, which takes frame offsets and sizes from the MP4 sample table. Each
 * parser reads up to 64 payload bytes per frame into a zeroed block for globalGain, passing the
 * previous frame's gain as a fallback.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads an AAC stream, raw ADTS (.aac) or in an MP4 file (.m4a); each frame's gain is the global
 * gain of its first channel element.
 */
public final class AacSoundFile extends FrameGainSoundFile {
    @Override
    public void prepare(File file) throws IOException {
        this.file = file;
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] head = new byte[2];
            in.readFully(head);
            // Matches the 12-bit sync word 0xFFF with a zero layer field; the mask ignores the
            // version and protection_absent bits. A file shorter than two bytes throws
            // EOFException from readFully.
            if ((head[0] & 0xFF) == 0xFF && (head[1] & 0xF6) == 0xF0) {
                readAdts(in);
            } else {
                readMp4(in);
            }
        }
    }

    private void readAdts(RandomAccessFile in) throws IOException {
        long length = in.length();
        long pos = 0;
        int[] gains = new int[1024];
        int count = 0;
        byte[] header = new byte[9];
        byte[] block = new byte[64];
        while (pos + 7 <= length) {
            in.seek(pos);
            in.readFully(header, 0, 7);
            if ((header[0] & 0xFF) != 0xFF || (header[1] & 0xF6) != 0xF0) {
                // No sync word at this byte, so step one byte forward to resynchronize.
                pos++;
                continue;
            }
            int frameLength = Mp3SoundFile.readBits(header, 3, 6, 13);
            // frameLength is the ADTS aac_frame_length, which counts the header. protection_absent
            // 0 means a 2-byte CRC follows, giving a 9-byte header.
            int headerLength = (header[1] & 1) == 0 ? 9 : 7;
            if (frameLength <= headerLength) {
                // A length no longer than the header cannot be a frame; stepping one byte also
                // keeps pos += frameLength from stalling at zero.
                pos++;
                continue;
            }
            java.util.Arrays.fill(block, (byte) 0);
            in.seek(pos + headerLength);
            int read = in.read(block, 0, Math.min(block.length, frameLength - headerLength));
            if (count == gains.length) {
                int[] grown = new int[count * 2];
                System.arraycopy(gains, 0, grown, 0, count);
                gains = grown;
            }
            // count is incremented before the right side runs, so gains[count - 2] is the previous
            // frame: for the third frame count becomes 3 and gains[1] is passed. A read returning
            // -1 at end of file stores 0.
            gains[count++] = read > 0 ? globalGain(block, count > 1 ? gains[count - 2] : 0) : 0;
            pos += frameLength;
        }
        this.frameCount = count;
        this.frameGains = gains;
    }

    private void readMp4(RandomAccessFile in) throws IOException {
        Mp4SampleTable table = Mp4SampleTable.read(in);
        int count = table.offsets.length;
        int[] gains = new int[count];
        byte[] block = new byte[64];
        for (int i = 0; i < count; i++) {
            java.util.Arrays.fill(block, (byte) 0);
            in.seek(table.offsets[i]);
            int read = in.read(block, 0, Math.min(block.length, table.sizes[i]));
            gains[i] = read > 0 ? globalGain(block, i > 0 ? gains[i - 1] : 0) : 0;
        }
        this.frameCount = count;
        this.frameGains = gains;
    }

    /**
     * The global_gain of the first element of a raw_data_block; a block that starts with another
     * element keeps the previous frame's gain.
     */
    static int globalGain(byte[] block, int previous) {
        int element = Mp3SoundFile.readBits(block, 0, 0, 3);
        // Single channel and LFE elements: id, instance tag, then the gain.
        if (element == 0 || element == 3) {
            return Mp3SoundFile.readBits(block, 0, 7, 8);
        }
        if (element != 1) {
            // Any element other than single channel, LFE or channel pair is not parsed.
            return previous;
        }
        // Channel pair: a shared ics_info and the M/S mask come before the first gain.
        if (Mp3SoundFile.readBits(block, 0, 7, 1) == 0) {
            return Mp3SoundFile.readBits(block, 0, 8, 8);
        }
        int bit = 9;
        int windowSequence = Mp3SoundFile.readBits(block, 0, bit, 2);
        bit += 3;
        int maxSfb;
        int groups = 1;
        if (windowSequence == 2) {
            maxSfb = Mp3SoundFile.readBits(block, 0, bit, 4);
            int grouping = Mp3SoundFile.readBits(block, 0, bit + 4, 7);
            for (int i = 0; i < 7; i++) {
                if ((grouping & (1 << i)) == 0) {
                    groups++;
                }
            }
            bit += 11;
        } else {
            maxSfb = Mp3SoundFile.readBits(block, 0, bit, 6);
            if (Mp3SoundFile.readBits(block, 0, bit + 6, 1) != 0) {
                // Predictor data has no fixed length, so the gain's position is unknown.
                return previous;
            }
            bit += 7;
        }
        int msMask = Mp3SoundFile.readBits(block, 0, bit, 2);
        bit += 2;
        if (msMask == 1) {
            // One ms_used bit per group and band: a short window with 2 groups and maxSfb 14 skips
            // 28 bits, from 25 to 53.
            bit += groups * maxSfb;
        }
        if ((bit + 8) > block.length * 8) {
            return previous;
        }
        return Mp3SoundFile.readBits(block, 0, bit, 8);
    }
}
