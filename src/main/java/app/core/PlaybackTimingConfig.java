/*
 * Immutable value copied from a MetadataBuilder: start, end and fade positions, playback speed and
 * volume scale. Two configs are equal when all five fields are equal, and hashCode is consistent
 * with that. The static block builds one default config and computes five AndroidAudio keys once,
 * when the class loads.
 */
package app.core;

public final class PlaybackTimingConfig {
    static {
        new MetadataBuilder().build();
        AndroidAudio.toKey(0);
        AndroidAudio.toKey(1);
        AndroidAudio.toKey(2);
        AndroidAudio.toKey(3);
        AndroidAudio.toKey(4);
    }

    public final float volumeScale;
    public final long startPositionUs;
    public final long endPositionUs;
    public final long fadeDurationUs;

    public final float playbackSpeed;

    public PlaybackTimingConfig(MetadataBuilder builder) {
        long start = builder.startPositionUs;
        long end = builder.endPositionUs;
        long fade = builder.fadeDurationUs;
        float speed = builder.playbackSpeed;
        float volume = builder.volumeScale;
        this.startPositionUs = start;
        this.endPositionUs = end;
        this.fadeDurationUs = fade;
        this.playbackSpeed = speed;
        this.volumeScale = volume;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof PlaybackTimingConfig)) {
            return false;
        }
        PlaybackTimingConfig config = (PlaybackTimingConfig)other;
        // Floats are compared with ==, so 0.0f equals -0.0f and a NaN speed or volume makes a
        // config unequal to itself.
        return this.startPositionUs == config.startPositionUs && this.endPositionUs == config.endPositionUs && this.fadeDurationUs == config.fadeDurationUs && this.playbackSpeed == config.playbackSpeed && this.volumeScale == config.volumeScale;
    }

    @Override
    public final int hashCode() {
        // Folds each long into an int by XORing its high and low 32 bits, as Long.hashCode does.
        int startHash = (int)(this.startPositionUs ^ this.startPositionUs >>> 0x20);
        int endHash = (int)(this.endPositionUs ^ this.endPositionUs >>> 0x20);
        int fadeHash = (int)(this.fadeDurationUs ^ this.fadeDurationUs >>> 0x20);
        // Mapping 0.0f to 0 gives -0.0f the same hash as 0.0f, which matters because == treats
        // them as equal while their bit patterns differ.
        int speedHash = this.playbackSpeed == 0.0f ? 0 : Float.floatToIntBits(this.playbackSpeed);
        int volumeHash = this.volumeScale == 0.0f ? 0 : Float.floatToIntBits(this.volumeScale);
        // Combines the five parts with multiplier 31 (0x1F), in the same order that equals
        // compares them.
        return (((startHash * 0x1F + endHash) * 0x1F + fadeHash) * 0x1F + speedHash) * 0x1F + volumeHash;
    }
}
