/*
 * Provides a device identifier read from the Android ID setting. When that value is missing or
 * empty, a random UUID string is used instead. Both values pass through ActivityStarter.sanitize.
 * checkUdid only rejects a null id.
 */
package app.core;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;


public final class DeviceIdProvider implements UdidProvider {
    public final Context context;

    static {
        new UUID(-1301668207276963122L, -6645017420763422227L);
    }

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public final void checkUdid(String udid) {
        if (udid == null) {
            Intrinsics.throwParameterIsNullNPE("udid");
            throw null;
        }
    }

    @Override
    public final String getUdid() {
        String udid = null;
        try {
            // A failure reading the setting is printed and leaves udid null, which sends control
            // to the random fallback.
            udid = ActivityStarter.sanitize(Settings.Secure.getString(this.context.getContentResolver(), "android_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (udid != null) {
            if (udid.length() != 0) {
                return udid;
            }
        }

        // Fall back to a random id when the Android id is missing or empty.
        try {
            // A fresh UUID is generated on each call that reaches this point, so the fallback id
            // differs between calls.
            UUID random = UUID.randomUUID();
            return ActivityStarter.sanitize(random.toString());
        } catch (Exception e2) {
            e2.printStackTrace();
            // If the fallback also fails, the null or empty value from the first attempt is
            // returned.
            return udid;
        }
    }
}
