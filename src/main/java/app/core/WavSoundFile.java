/*
 * Parses the RIFF header, walks the chunks until the data chunk, and records one gain per
 * 1024-sample frame into frameCount and frameGains, which FrameGainSoundFile holds. Chunk ids are
 * read big-endian so that they compare with the ASCII tags; sizes and samples are read
 * little-endian. A fmt chunk must come before the data chunk, and only 8-bit or 16-bit integer PCM
 * is accepted; anything else throws IOException.
 */
package app.core;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads a PCM WAV file; each frame of 1024 samples per channel gets the peak of its samples,
 * scaled to 0..255.
 */
public final class WavSoundFile extends FrameGainSoundFile {
    private static final int SAMPLES_PER_FRAME = 1024;

    @Override
    public void prepare(File file) throws IOException {
        this.file = file;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            if (readTag(in) != 0x52494646 /* RIFF */) {
                throw new IOException("Not a RIFF file");
            }
            // The RIFF size is read and ignored; the chunks are walked until the data chunk
            // instead.
            readLe32(in);
            if (readTag(in) != 0x57415645 /* WAVE */) {
                throw new IOException("Not a WAVE file");
            }
            int channels = 0;
            int bits = 0;
            while (true) {
                int tag = readTag(in);
                // Masked to unsigned so that sizes over 2 GB don't turn negative.
                long size = readLe32(in) & 0xFFFFFFFFL;
                if (tag == 0x666D7420 /* fmt  */) {
                    int format = readLe16(in);
                    channels = readLe16(in);
                    // Skips the sample rate and byte rate, which the gains don't need.
                    in.skipBytes(8);
                    int blockAlign = readLe16(in);
                    bits = readLe16(in);
                    // Skips the rest of the chunk past the 16 bytes already read, plus the pad
                    // byte after an odd size: a size of 18 skips 2.
                    skipFully(in, size - 16 + (size & 1));
                    if (format != 1 || channels <= 0 || (bits != 8 && bits != 16) || blockAlign != channels * bits / 8) {
                        throw new IOException("Unsupported WAV format");
                    }
                } else if (tag == 0x64617461 /* data */) {
                    if (channels == 0) {
                        throw new IOException("WAV data before format");
                    }
                    readData(in, size, channels, bits);
                    return;
                } else {
                    skipFully(in, size + (size & 1));
                }
            }
        }
    }

    private void readData(DataInputStream in, long size, int channels, int bits) throws IOException {
        int bytesPerSample = bits / 8;
        // Counts sample positions per channel: 4096 bytes of 16-bit stereo give 1024, which is one
        // frame.
        long samples = size / (bytesPerSample * channels);
        // Rounds up so that a final partial frame still gets a slot.
        int count = (int) ((samples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME);
        int[] gains = new int[count];
        long index = 0;
        try {
            for (; index < samples; index++) {
                int peak = 0;
                for (int c = 0; c < channels; c++) {
                    // 8-bit samples are unsigned around 128; 16-bit ones are signed.
                    int value = bits == 8 ? ((in.readUnsignedByte() - 128) << 8) : (short) readLe16(in);
                    peak = Math.max(peak, Math.abs(value));
                }
                int frame = (int) (index / SAMPLES_PER_FRAME);
                // A 16-bit peak of 12800 becomes 100; peaks of 32640 and above clamp to 255.
                gains[frame] = Math.max(gains[frame], Math.min(peak >> 7, 255));
            }
        } catch (EOFException e) {
            // A data chunk cut short keeps the frames read so far.
            count = (int) ((index + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME);
        }
        this.frameCount = count;
        this.frameGains = gains;
    }

    private static int readTag(DataInputStream in) throws IOException {
        return in.readInt();
    }

    private static int readLe16(DataInputStream in) throws IOException {
        int b0 = in.readUnsignedByte();
        return b0 | (in.readUnsignedByte() << 8);
    }

    private static int readLe32(DataInputStream in) throws IOException {
        int low = readLe16(in);
        return low | (readLe16(in) << 16);
    }

    private static void skipFully(DataInputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            // A skip that makes no progress is taken as the end of the stream.
            if (skipped <= 0) {
                throw new EOFException();
            }
            count -= skipped;
        }
    }
}
