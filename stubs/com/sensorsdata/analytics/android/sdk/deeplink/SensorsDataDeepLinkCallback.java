// Stand-in for the SensorsData analytics SDK's deep link callback (the SDK's published AAR is an empty
// shell): told of the parameters that a deep link launch carried.
package com.sensorsdata.analytics.android.sdk.deeplink;

public interface SensorsDataDeepLinkCallback {
    void onReceive(String params, boolean success, long appAwakePassedTime);
}
