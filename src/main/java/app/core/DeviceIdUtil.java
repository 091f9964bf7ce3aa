/*
 * Returns the device UDID from UDIDUtil, or an empty string when the context is null; a null UDID
 * fails the not-null check.
 */
package app.core;

import android.content.Context;

import com.wandoujia.udid.UDIDUtil;

public abstract class DeviceIdUtil {
    public static final String getUdid(Context context) {
        if (context == null) {
            return "";
        }
        String udid = UDIDUtil.getUDID(context);
        KtChecks.checkNotNullValue(udid, "getUDID(...)");
        return udid;
    }
}
