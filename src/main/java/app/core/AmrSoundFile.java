package app.core;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads AMR-NB frames, from a raw .amr file or the sound track of a 3GP file. Frames are not
 * decoded: a speech frame gets a gain that grows with its mode's bit rate, and comfort-noise and
 * empty frames get 0, so the waveform shows where speech is.
 */
public final class AmrSoundFile extends FrameGainSoundFile {
    @Override
    public void prepare(File file) throws IOException {
        this.file = file;
        frameGains = new int[1024];
        frameCount = 0;
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] magic = new byte[6];
            in.readFully(magic);
            if (new String(magic, "US-ASCII").equals("#!AMR\n")) {
                readFrames(in, 6, in.length());
            } else {
                Mp4SampleTable table = Mp4SampleTable.read(in);
                for (int i = 0; i < table.offsets.length; i++) {
                    readFrames(in, table.offsets[i], table.offsets[i] + table.sizes[i]);
                }
            }
        }
    }

    private void readFrames(RandomAccessFile in, long start, long end) throws IOException {
        long pos = start;
        while (pos < end) {
            in.seek(pos);
            int frameType = (in.readUnsignedByte() >> 3) & 0xF;
            if (frameCount == frameGains.length) {
                int[] grown = new int[frameCount * 2];
                System.arraycopy(frameGains, 0, grown, 0, frameCount);
                frameGains = grown;
            }
            // Types 0 to 7 are speech modes from 4.75 to 12.2 kbit/s.
            frameGains[frameCount++] = frameType < 8 ? 64 + frameType * 16 : 0;
            pos += AudioCodecTables.VALUES[frameType];
        }
    }
}
