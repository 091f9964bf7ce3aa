package app.core;

/** Playback speed and pitch; a is the speed, b the pitch. */
public final class ft3 {
    public static final ft3 d = new ft3(1.0f, 1.0f);

    public final float a;
    public final float b;
    /** Media microseconds per playout millisecond, i.e. speed * 1000 rounded. */
    public final int c;

    public ft3(float speed, float pitch) {
        this.a = speed;
        this.b = pitch;
        this.c = Math.round(speed * 1000.0f);
    }

    /** The media time in microseconds that passes during timeMs of playout. */
    public final long a(long timeMs) {
        return timeMs * this.c;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ft3)) {
            return false;
        }
        ft3 params = (ft3) other;
        return this.a == params.a && this.b == params.b;
    }

    @Override
    public final int hashCode() {
        return (Float.floatToRawIntBits(this.a) + 527) * 31 + Float.floatToRawIntBits(this.b);
    }
}
