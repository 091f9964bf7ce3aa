/*
 * Converts integer PCM audio into 32-bit float samples. onConfigure accepts encodings 4, 21, 22,
 * 1342177280 and 1610612736 that also pass the PCM check, and reports an output of encoding 4 for
 * all but 4. queueInput then reads each input sample in the byte order its encoding uses, places
 * it in the top bits of an int, and putFloatSample scales that int to a float written into the
 * output buffer.
 */
package app.core;


import androidx.media3.common.audio.AudioProcessor.AudioFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmFloatProcessor extends BaseAudioProcessor {

    public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    /**
     * Multiplies by 2^-31, so 0x40000000 becomes 0.5 and Integer.MIN_VALUE becomes -1.0; the
     * float's bits are written as one 4-byte int.
     */
    public static void putFloatSample(int sample, ByteBuffer buffer) {
        int floatBits = Float.floatToIntBits((float) (sample * 4.656612875245797E-10d));
        if (floatBits == NAN_BITS) {
            floatBits = Float.floatToIntBits(0.0f);
        }
        buffer.putInt(floatBits);
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        ByteBuffer outputBuffer;
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int dataSize = limit - position;
        int encoding = this.inputFormat.encoding;
        if (encoding == 21) {
            // Three input bytes become four output bytes, so 6 input bytes need 8; the input must
            // hold whole samples, because a partial one makes get() read past the limit and throw.
            outputBuffer = this.ensureBuffer((dataSize / 3) * 4);
            for (int i = position; i < limit; i += 3) {
                // Little-endian bytes go into bits 8 to 31 with the low byte zero; for bytes 00 00
                // 40 this gives 0x40000000, which becomes 0.5.
                int bits = ((inputBuffer.get(i) & 255) << 8) | ((inputBuffer.get(i + 1) & 255) << 16) | ((inputBuffer.get(i + 2) & 255) << 24);
                putFloatSample(bits, outputBuffer);
            }
        } else if (encoding == 22) {
            outputBuffer = this.ensureBuffer(dataSize);
            for (int i = position; i < limit; i += 4) {
                int bits = (inputBuffer.get(i) & 255) | ((inputBuffer.get(i + 1) & 255) << 8) | ((inputBuffer.get(i + 2) & 255) << 16) | ((inputBuffer.get(i + 3) & 255) << 24);
                putFloatSample(bits, outputBuffer);
            }
        } else if (encoding == 1342177280) {
            outputBuffer = this.ensureBuffer((dataSize / 3) * 4);
            for (int i = position; i < limit; i += 3) {
                // Same layout as encoding 21, but the byte order is reversed, so the first byte is
                // the most significant.
                int bits = ((inputBuffer.get(i + 2) & 255) << 8) | ((inputBuffer.get(i + 1) & 255) << 16) | ((inputBuffer.get(i) & 255) << 24);
                putFloatSample(bits, outputBuffer);
            }
        } else if (encoding == 1610612736) {
            outputBuffer = this.ensureBuffer(dataSize);
            for (int i = position; i < limit; i += 4) {
                int bits = (inputBuffer.get(i + 3) & 255) | ((inputBuffer.get(i + 2) & 255) << 8) | ((inputBuffer.get(i + 1) & 255) << 16) | ((inputBuffer.get(i) & 255) << 24);
                putFloatSample(bits, outputBuffer);
            }
        } else {
            // Any other encoding, including 4 itself, is rejected here.
            throw new IllegalStateException();
        }
        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) outputBuffer).flip();
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat inputAudioFormat) throws androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException {
        int encoding = inputAudioFormat.encoding;
        // An input format is accepted only if it passes the PCM check and is one of the five
        // listed encodings.
        if (!AndroidAudio.isEncodingPcm(encoding) || (encoding != 4 && encoding != 21 && encoding != 22
                && encoding != 1342177280 && encoding != 1610612736)) {
            throw new androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        }
        // Every accepted input other than encoding 4 is reconfigured to encoding 4, keeping rate and
        // channel count. Input already in encoding 4 is left unchanged.
        if (encoding != 4) {
            return new AudioFormat(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 4);
        }
        return AudioFormat.NOT_SET;
    }
}
