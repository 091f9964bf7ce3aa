/*
 * Builds a per-type table of Long rates chosen by the device's country. It takes a country code
 * from the mobile network, falling back to the default locale, asks RateTable for group indices
 * for that code, and uses each index to pick one entry from the matching rate list. The map, a
 * 2000 ms timeout, a clock from PlayerDefaults and an enabled flag are all fixed at construction.
 */
package app.core;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

public final class CountryRateConfig {

    public final Context context;
    public final HashMap rateByCode;
    public final int timeoutMs;
    public final HandlerFactory source;
    public final boolean enabled;

    public CountryRateConfig(Context context) {
        // Only the application context is kept, so the Context passed in is not retained itself; a
        // null context stays null.
        this.context = context == null ? null : context.getApplicationContext();
        int sdkInt = AndroidAudio.sdkInt;
        TelephonyManager telephonyManager;
        String networkCountryIso;
        String countryCode;
        // Prefer the network's country and fall back to the default locale
        if (context != null && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
            countryCode = ConfigKey.normalize(networkCountryIso);
        } else {
            countryCode = ConfigKey.normalize(Locale.getDefault().getCountry());
        }
        // groupIndices needs at least six entries: index 0 drives types 2 and 7, and indices 1 to
        // 5 drive types 3, 4, 5, 10 and 9 in that order.
        int[] groupIndices = RateTable.groupIndicesFor(countryCode);
        HashMap hashmap = new HashMap(8);
        // Key 0 gets a fixed rate of 1000000 whatever the country.
        hashmap.put(Integer.valueOf(0), Long.valueOf(1000000L));
        com.google.common.collect.ImmutableList type2Rates = RateTable.ratesForType2;
        hashmap.put(Integer.valueOf(2), (Long) type2Rates.get(groupIndices[0]));
        hashmap.put(Integer.valueOf(3), (Long) RateTable.ratesForType3.get(groupIndices[1]));
        hashmap.put(Integer.valueOf(4), (Long) RateTable.ratesForType4.get(groupIndices[2]));
        hashmap.put(Integer.valueOf(5), (Long) RateTable.ratesForType5.get(groupIndices[3]));
        hashmap.put(Integer.valueOf(10), (Long) RateTable.ratesForType10.get(groupIndices[4]));
        hashmap.put(Integer.valueOf(9), (Long) RateTable.ratesForType9.get(groupIndices[5]));
        // Type 7 reuses the list and index of type 2, so both keys map to equal values.
        hashmap.put(Integer.valueOf(7), (Long) type2Rates.get(groupIndices[0]));
        rateByCode = hashmap;
        timeoutMs = 2000;
        source = PlayerDefaults.defaultClock;
        enabled = true;
    }
}
