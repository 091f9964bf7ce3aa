/*
 * Calls DefaultBandwidthMeter's private static country group lookup through reflection. It passes
 * the country string unchanged and returns the int array it gets back.
 */
package androidx.media3.exoplayer.upstream;

import java.lang.reflect.Method;

/** Reaches DefaultBandwidthMeter's country group assignment, which the library keeps private. */
public final class DefaultBandwidthMeterAccess {
    private DefaultBandwidthMeterAccess() {
    }

    public static int[] getInitialBitrateCountryGroupAssignment(String country) {
        try {
            Method method = DefaultBandwidthMeter.class.getDeclaredMethod("getInitialBitrateCountryGroupAssignment", String.class);
            method.setAccessible(true);
            // The method is static, so the receiver is null.
            return (int[]) method.invoke(null, country);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
