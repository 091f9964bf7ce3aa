/*
 * Exposes the default initial bitrate estimate lists of Media3's bandwidth meter, one list per
 * network type, together with a country lookup. Each list holds one estimate per country group.
 * groupIndicesFor gives a country's group for each list.
 */
package app.core;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeterAccess;

import com.google.common.collect.ImmutableList;

/** Initial bitrate estimates by network type, and the row of each type that a country uses. */
public final class RateTable {
    /**
     * Wi-Fi estimates; the fields below take 2G, 3G, 4G and the two 5G variants.
     */
    public static final ImmutableList<Long> ratesForType2 = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI;
    public static final ImmutableList<Long> ratesForType3 = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_2G;
    public static final ImmutableList<Long> ratesForType4 = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_3G;
    public static final ImmutableList<Long> ratesForType5 = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_4G;
    public static final ImmutableList<Long> ratesForType10 = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_5G_NSA;
    public static final ImmutableList<Long> ratesForType9 = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_5G_SA;

    private RateTable() {
    }

    /**
     * Returns the bandwidth meter's group assignment for this country code, one index per network
     * type.
     */
    public static int[] groupIndicesFor(String countryCode) {
        return DefaultBandwidthMeterAccess.getInitialBitrateCountryGroupAssignment(countryCode);
    }
}
