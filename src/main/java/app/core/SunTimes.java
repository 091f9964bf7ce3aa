/*
 * Computes, for a latitude, a longitude and an instant in millis, the sunrise and sunset of the
 * day nearest that instant and whether the instant falls between them. calculateTwilight
 * overwrites state, sunset and sunrise on every call, so one object holds only the latest result.
 */
package app.core;

public final class SunTimes {

    public static SunTimes instance;
    /**
     * State -3 and an extreme negative sunset are values calculateTwilight does not write, which
     * keeps this constant distinct from any computed result.
     */
    public static final SunTimes UNKNOWN = new SunTimes(-3, -9223372036854775807L, -1L);

    /** Sunset time in millis, or -1 when the sun never crosses the -6° horizon that day. */
    public long sunset;
    /** Sunrise time in millis, or -1 when the sun never crosses the -6° horizon that day. */
    public long sunrise;
    /** 0 while the sun is up, 1 otherwise. */
    public int state;

    /**
     * The arguments are taken in the order state, sunset, sunrise.
     */
    public SunTimes(int i, long j, long j2) {
        this.state = i;
        this.sunset = j;
        this.sunrise = j2;
    }

    public SunTimes() {
    }

    public void calculateTwilight(double latitude, double longitude, long time) {
        // days since 2000-01-01 12:00 UTC
        float f = (time - 946728000000L) / 8.64E7f;
        float f2 = 0.01720197f * f + 6.24006f;
        double d3 = f2;
        double sin = Math.sin(d3) * 0.03341960161924362d + d3;
        double sin1 = Math.sin(2.0f * f2) * 0.00034906598739326d + sin;
        double sin2 = Math.sin(f2 * 3.0f) * 5.236000106378924E-6d + sin1 + 1.796593063d + 3.141592653589793d;
        // Turns longitude into a fraction of a day with the sign flipped; for example, longitude
        // 90 gives -0.25.
        double d4 = -longitude / 360.0d;
        // Rounding snaps to the whole day count nearest the longitude-shifted instant, so instants
        // that round to the same count get identical sunrise and sunset.
        double round = Math.round(f - 0.0009f - d4) + 0.0009f + d4;
        double sin3 = Math.sin(d3) * 0.0053d + round;
        // sin4 is the day count midway between sunrise and sunset; the final branch adds and
        // subtracts the half-span from it.
        double sin4 = Math.sin(2.0d * sin2) * -0.0069d + sin3;
        double asin = Math.asin(Math.sin(0.4092797040939331d) * Math.sin(sin2));
        double radians = 0.01745329238474369d * latitude;
        double sin5 = Math.sin(-0.10471975803375244d);
        double sin6 = Math.sin(radians);
        double d6 = sin5 - Math.sin(asin) * sin6;
        double cos = Math.cos(radians);
        // acos is defined only on (-1, 1), so values at or beyond either end are handled
        // separately as days with no crossing.
        double d7 = d6 / (Math.cos(asin) * cos);
        // At 1 or above, the sun stays below the threshold all day: state becomes 1 and both times
        // become -1.
        if (d7 >= 1.0d) {
            this.state = 1;
            this.sunset = -1L;
            this.sunrise = -1L;
            return;
        } else if (d7 <= -1.0d) {
            this.state = 0;
            this.sunset = -1L;
            this.sunrise = -1L;
            return;
        } else {
            // Dividing by 2π gives the fraction of a day on each side of the midpoint. For d7 = 0,
            // acos is π/2 and the fraction is 0.25, so sunset is 21,600,000 ms after the midpoint
            // and sunrise the same amount before it.
            float acos = (float) (Math.acos(d7) / 6.283185307179586d);
            this.sunset = Math.round((sin4 + acos) * 8.64E7d) + 946728000000L;
            long round2 = Math.round((sin4 - acos) * 8.64E7d) + 946728000000L;
            this.sunrise = round2;
            boolean z = false;
            // State is 0 only when time lies strictly between sunrise and sunset; equality with
            // either one gives 1.
            if (round2 < time && this.sunset > time) {
                z = true;
            }
            this.state = z ? 0 : 1;
        }
    }
}
