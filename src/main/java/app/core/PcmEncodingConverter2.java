/*
 * Audio stage that turns several PCM sample layouts into two-byte samples written low byte first.
 * onConfigure accepts six encodings; every one except encoding 2 reports encoding 2 output with
 * the same rate and channels, while encoding 2 itself gives NOT_SET. queueInput first works out
 * the output size from the input encoding, then rewrites each sample into the reserved buffer.
 */
package app.core;


import androidx.media3.common.audio.AudioProcessor.AudioFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmEncodingConverter2 extends BaseAudioProcessor {

    @Override
    public final void queueInput(ByteBuffer buffer) {
        int position = buffer.position();
        int limit = buffer.limit();
        int size = limit - position;
        int encoding = this.inputFormat.encoding;
        // The output needs two bytes per sample. One-byte samples double, so 100 bytes need 200.
        // Four-byte samples halve. Three-byte samples shrink to two, so 300 bytes need 200.
        switch (encoding) {
            case 3: {
                size *= 2;
                break;
            }
            case 4: {
                size /= 2;
                break;
            }
            case 21: {
                size = size / 3 * 2;
                break;
            }
            case 22: {
                size /= 2;
                break;
            }
            // Two-byte samples keep their size; only their byte order changes.
            case 268435456: {
                break;
            }
            default: {
                throw new IllegalStateException();
            }
        }
        ByteBuffer output = this.ensureBuffer(size);
        // The second switch must write exactly as many bytes as the first one reserved, so the two
        // switches have to stay in step.
        encoding = this.inputFormat.encoding;
        switch (encoding) {
            case 3: {
                for (; position < limit; position++) {
                    // A zero low byte is written, then the unsigned byte moved into signed range;
                    // for example, 0x80 becomes 0 and 0xFF becomes 127.
                    output.put((byte) 0);
                    output.put((byte) ((buffer.get(position) & 0xff) - 128));
                }
                break;
            }
            case 4: {
                for (; position < limit; position += 4) {
                    // Floats are clamped to [-1, 1], scaled by 32767 and truncated, so 0.5 gives
                    // 16383, which is written low byte first.
                    short sample = (short) (int) (AndroidAudio.clamp(buffer.getFloat(position), -1.0F, 1.0F) * 32767.0F);
                    output.put((byte) (sample & 0xff));
                    output.put((byte) (sample >> 8 & 0xff));
                }
                break;
            }
            case 21: {
                for (; position < limit; position += 3) {
                    // Bytes 1 and 2 of each three-byte sample are kept and byte 0 is dropped.
                    output.put(buffer.get(position + 1));
                    output.put(buffer.get(position + 2));
                }
                break;
            }
            case 22: {
                for (; position < limit; position += 4) {
                    // Bytes 2 and 3 of each four-byte sample are kept and bytes 0 and 1 are
                    // dropped.
                    output.put(buffer.get(position + 2));
                    output.put(buffer.get(position + 3));
                }
                break;
            }
            case 268435456: {
                for (; position < limit; position += 2) {
                    // The two bytes of each sample are swapped by writing position+1 before
                    // position.
                    output.put(buffer.get(position + 1));
                    output.put(buffer.get(position));
                }
                break;
            }
            default: {
                throw new IllegalStateException();
            }
        }
        ((Buffer) buffer).position(buffer.limit());
        ((Buffer) output).flip();
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat inputFormat) throws androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException {
        int encoding = inputFormat.encoding;
        // An encoding outside these six is rejected with UnhandledAudioFormatException.
        if (encoding != 3 && encoding != 2 && encoding != 268435456 && encoding != 21 && encoding != 22 && encoding != 4) {
            throw new androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException(inputFormat);
        }
        // Sample rate and channel count carry over unchanged; only the encoding becomes 2.
        return encoding != 2 ? new AudioFormat(inputFormat.sampleRate, inputFormat.channelCount, 2) : AudioFormat.NOT_SET;
    }
}
