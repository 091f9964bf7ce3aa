package app.core;

import java.util.Locale;

public final class PlaybackSettings {
    public static final PlaybackSettings DEFAULT = new PlaybackSettings(1f, 1f);

    static {
        AndroidAudio.intToKey(0);
        AndroidAudio.intToKey(1);
    }

    public final float speed;
    public final float pitch;

    public PlaybackSettings(float speed, float pitch) {
        // Both values must be positive. This also rules out NaN and negative zero.
        AppUtils4.checkArgumentFlag(speed > 0);
        AppUtils4.checkArgumentFlag(pitch > 0);
        this.speed = speed;
        this.pitch = pitch;
        // Speed in thousandths, rounded: 1.5f gives 1500, and 0.3333f gives 333.
        speedMillis = Math.round(speed * 1000f);
    }

    /**
     * The result stays in thousandths. 2,000,000 at speed 1.5 gives 3,000,000,000.
     */
    public long scaleDuration(long mediaDurationUs) {
        return mediaDurationUs * speedMillis;
    }

    /**
     * Returns new playback settings obtained by setting the {@code speed}, keeping the current
     * {@code pitch} value.
     */
    public PlaybackSettings withSpeed(float speed) {
        return new PlaybackSettings(speed, this.pitch);
    }

    public final int speedMillis;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackSettings other = (PlaybackSettings) obj;
        // Exact float comparison agrees with the raw-bit hashCode because both values are positive
        // and not NaN.
        return this.speed == other.speed && this.pitch == other.pitch;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + Float.floatToRawIntBits(speed);
        result = 31 * result + Float.floatToRawIntBits(pitch);
        return result;
    }

    @Override
    public String toString() {
        int sdkInt = AndroidAudio.SDK_INT;
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", speed, pitch);
    }
}
