package androidx.media3.exoplayer.source;

/**
 * Reaches the clip bounds and the pending-discontinuity state of a clipping media period, which
 * the library keeps package-private.
 */
public final class ClippingMediaPeriodAccess {
    private ClippingMediaPeriodAccess() {
    }

    public static boolean isPendingInitialDiscontinuity(ClippingMediaPeriod period) {
        return period.isPendingInitialDiscontinuity();
    }

    public static long getStartUs(ClippingMediaPeriod period) {
        return period.startUs;
    }

    /** The end of the clip, or Long.MIN_VALUE when the clip runs to the end of the period. */
    public static long getEndUs(ClippingMediaPeriod period) {
        return period.endUs;
    }
}
