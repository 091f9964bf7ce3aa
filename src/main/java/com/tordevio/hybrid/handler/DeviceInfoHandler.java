/*
 * Returns device facts: locale fields and the UDID from shared DeviceConstants values, build
 * details straight from android.os.Build, and a serial number cached on first use.
 */
package com.tordevio.hybrid.handler;

import android.content.Context;
import android.os.Build;

import com.tordevio.hybrid.bridge.HandlerMethod;

import app.core.AppUtils3;
import app.core.AppVersions;
import app.core.DeviceConstants;
import app.core.WebViewBridge2;

public class DeviceInfoHandler extends WebViewBridge2 {

    @HandlerMethod
    public String getLanguage() {
        return DeviceConstants.language;
    }

    @HandlerMethod
    public String getCountry() {
        return DeviceConstants.country;
    }

    @HandlerMethod
    public String getRegion() {
        return DeviceConstants.region;
    }

    /**
     * Device serial number, computed once and cached under the class lock.
     */
    @HandlerMethod
    public String getSN() {
        Context ctx = context;
        String sn;
        // The lock is the AppUtils3 class itself, so concurrent first calls compute the serial
        // once; if getDeviceSerial returns null the cache stays empty and the next call tries
        // again.
        synchronized (AppUtils3.class) {
            if (AppUtils3.deviceSn == null) {
                AppUtils3.deviceSn = AppVersions.getDeviceSerial(ctx);
            }
            sn = AppUtils3.deviceSn;
        }
        return sn;
    }

    @HandlerMethod
    public String getUDID() {
        return DeviceConstants.udid;
    }

    @HandlerMethod
    public String getModel() {
        return Build.MODEL;
    }

    @HandlerMethod
    public int getAndroidSdkLevel() {
        // SDK_INT is the numeric API level, while getAndroidVersion returns the release string.
        return Build.VERSION.SDK_INT;
    }

    @HandlerMethod
    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    @HandlerMethod
    public String getDisplay() {
        return Build.DISPLAY;
    }
}
