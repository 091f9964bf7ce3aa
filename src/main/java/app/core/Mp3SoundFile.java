package app.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reads an MP3 file frame by frame; each Layer III frame's gain is the larger global gain of its
 * first granule's channels.
 */
public final class Mp3SoundFile extends FrameGainSoundFile {
    private static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
    private static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0};
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000, 0};

    @Override
    public void prepare(File file) throws IOException {
        this.file = file;
        byte[] data = Files.readAllBytes(file.toPath());
        int pos = 0;
        // An ID3v2 tag in front is skipped by its syncsafe size.
        if (data.length >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            pos = 10 + ((data[6] & 0x7F) << 21 | (data[7] & 0x7F) << 14 | (data[8] & 0x7F) << 7 | (data[9] & 0x7F));
        }
        int[] gains = new int[1024];
        int count = 0;
        while (pos + 4 <= data.length) {
            int b1 = data[pos + 1] & 0xFF;
            int b2 = data[pos + 2] & 0xFF;
            int b3 = data[pos + 3] & 0xFF;
            int version = (b1 >> 3) & 3;
            int bitrateIndex = (b2 >> 4) & 0xF;
            int rateIndex = (b2 >> 2) & 3;
            // Not a Layer III frame header: look for the next sync one byte on.
            if ((data[pos] & 0xFF) != 0xFF || (b1 & 0xE0) != 0xE0 || version == 1 || ((b1 >> 1) & 3) != 1
                    || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                pos++;
                continue;
            }
            boolean mpeg1 = version == 3;
            int sampleRate = SAMPLE_RATES[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            int bitrate = (mpeg1 ? BITRATES_V1 : BITRATES_V2)[bitrateIndex];
            int length = (mpeg1 ? 144000 : 72000) * bitrate / sampleRate + ((b2 >> 1) & 1);
            boolean mono = ((b3 >> 6) & 3) == 3;
            int sideInfo = pos + 4 + ((b1 & 1) == 0 ? 2 : 0);
            // Bits before the first global_gain: main_data_begin, private bits, scfsi (MPEG-1 only),
            // part2_3_length and big_values.
            int gainBit = mpeg1 ? (mono ? 39 : 41) : (mono ? 30 : 31);
            int gain = readBits(data, sideInfo, gainBit, 8);
            if (!mono) {
                gain = Math.max(gain, readBits(data, sideInfo, gainBit + (mpeg1 ? 59 : 63), 8));
            }
            if (count == gains.length) {
                int[] grown = new int[count * 2];
                System.arraycopy(gains, 0, grown, 0, count);
                gains = grown;
            }
            gains[count++] = gain;
            pos += Math.max(length, 4);
        }
        this.frameCount = count;
        this.frameGains = gains;
    }

    /**
     * Reads count bits, most significant first, starting bitOffset bits after byte start; bits past
     * the end read as 0.
     */
    static int readBits(byte[] data, int start, int bitOffset, int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = bitOffset + i;
            int index = start + (bit >> 3);
            int b = index < data.length ? data[index] & 0xFF : 0;
            value = (value << 1) | ((b >> (7 - (bit & 7))) & 1);
        }
        return value;
    }
}
