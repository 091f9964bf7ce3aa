/*
 * Builds a new sound-file reader on every create call; nothing is cached and the chosen type never
 * changes.
 */
package app.core;

/**
 * The reader factory of one audio type: 0 aac/m4a, 1 3gpp/3gp/amr, 2 mp3, 3 wav.
 */
public final class CodecConfig implements AudioCodec {
    public final int type;

    public CodecConfig(int type) {
        this.type = type;
    }

    @Override
    public final AudioFormatRegistry create() {
        switch (type) {
            case 0:
                return new AacSoundFile();
            case 1:
                return new AmrSoundFile();
            case 2:
                return new Mp3SoundFile();
            // Type 3 and every number not listed above, negative ones included, get the WAV
            // reader.
            default:
                return new WavSoundFile();
        }
    }
}
