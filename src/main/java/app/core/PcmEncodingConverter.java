/*
 * Audio processor that converts several PCM sample layouts into 16-bit samples written low byte
 * first. onConfigure accepts eight input encodings and declares encoding 2 as the output, unless
 * the input already is encoding 2. queueInput then sizes the output buffer from the input
 * encoding, copies or converts each sample, marks the input as consumed and flips the output for
 * reading. The encoding that queueInput reads comes from the configured input format, so
 * configuration has to happen first.
 */
package app.core;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmEncodingConverter extends BaseAudioProcessor {
    @Override
    public final AudioFormat onConfigure(AudioFormat inputFormat) throws androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException {
        int i = inputFormat.encoding;
        // Any encoding outside these eight is rejected with UnhandledAudioFormatException.
        if (i != 3 && i != 2 && i != 268435456 && i != 21) {
            if (i != 1342177280 && i != 22 && i != 1610612736 && i != 4) {
                throw new androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException(inputFormat);
            }
        }
        // Input in encoding 2 returns AudioFormat.NOT_SET, so no output format is declared; every
        // other accepted encoding maps to encoding 2 with the same sample rate and channel count.
        return i != 2 ? new AudioFormat(inputFormat.sampleRate, inputFormat.channelCount, 2) : AudioFormat.NOT_SET;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        short s2;
        int iPosition = inputBuffer.position();
        int iLimit = inputBuffer.limit();
        // Output size per encoding: encoding 3 doubles the byte count (one byte in, two out),
        // encodings 4, 22 and 1610612736 halve it, encodings 21 and 1342177280 keep two thirds (12
        // bytes become 8), and 268435456 keeps it unchanged; encoding 2 reaches the default and
        // throws.
        int i2 = iLimit - iPosition;
        switch (inputFormat.encoding) {
            case 3:
                i2 *= 2;
                break;
            case 4:
            case 22:
            case 1610612736:
                i2 /= 2;
                break;
            case 21:
            case 1342177280:
                i2 = i2 / 3 * 2;
                break;
            case 268435456:
                break;
            default:
                throw new IllegalStateException();
        }
        ByteBuffer bufferEnsureBuffer = ensureBuffer(i2);
        int i3 = inputFormat.encoding;
        if (i3 != 3) {
            if (i3 != 4) {
                if (i3 != 21) {
                    if (i3 != 22) {
                        if (i3 != 268435456) {
                            if (i3 != 1342177280) {
                                if (i3 != 1610612736) {
                                    throw new IllegalStateException();
                                }
                                // Takes bytes 1 and then 0 of each 4-byte sample and drops the
                                // other two.
                                while (iPosition < iLimit) {
                                    bufferEnsureBuffer.put(inputBuffer.get(iPosition + 1));
                                    bufferEnsureBuffer.put(inputBuffer.get(iPosition));
                                    iPosition += 4;
                                }
                            } else {
                                // Takes bytes 1 and then 0 of each 3-byte sample and drops byte 2.
                                while (iPosition < iLimit) {
                                    bufferEnsureBuffer.put(inputBuffer.get(iPosition + 1));
                                    bufferEnsureBuffer.put(inputBuffer.get(iPosition));
                                    iPosition += 3;
                                }
                            }
                        } else {
                            // Swaps the two bytes of each 2-byte sample.
                            while (iPosition < iLimit) {
                                bufferEnsureBuffer.put(inputBuffer.get(iPosition + 1));
                                bufferEnsureBuffer.put(inputBuffer.get(iPosition));
                                iPosition += 2;
                            }
                        }
                    } else {
                        // Keeps bytes 2 and 3 of each 4-byte sample, in their original order.
                        while (iPosition < iLimit) {
                            bufferEnsureBuffer.put(inputBuffer.get(iPosition + 2));
                            bufferEnsureBuffer.put(inputBuffer.get(iPosition + 3));
                            iPosition += 4;
                        }
                    }
                } else {
                    // Keeps bytes 1 and 2 of each 3-byte sample, in their original order.
                    while (iPosition < iLimit) {
                        bufferEnsureBuffer.put(inputBuffer.get(iPosition + 1));
                        bufferEnsureBuffer.put(inputBuffer.get(iPosition + 2));
                        iPosition += 3;
                    }
                }
            } else {
                while (iPosition < iLimit) {
                    // Clamps each float to [-1, 1] and scales it by 32767, truncating toward zero:
                    // 0.5 gives 16383, written as 0xFF and then 0x3F, and values beyond the range
                    // saturate at ±32767.
                    s2 = (short) (int) (AndroidAudio.clamp(inputBuffer.getFloat(iPosition), -1.0f, 1.0f) * 32767.0f);
                    bufferEnsureBuffer.put((byte) (s2 & 255));
                    bufferEnsureBuffer.put((byte) ((s2 >> 8) & 255));
                    iPosition += 4;
                }
            }
        } else {
            // Each unsigned byte, minus 128, becomes the high byte, with a zero low byte: 0x80
            // gives 0, 0xFF gives 127 (sample 32512) and 0x00 gives -128 (sample -32768).
            for (int i4 = iPosition; i4 < iLimit; i4++) {
                bufferEnsureBuffer.put((byte) 0);
                bufferEnsureBuffer.put((byte) ((inputBuffer.get(i4) & 255) - 128));
            }
        }
        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) bufferEnsureBuffer).flip();
    }
}
