// Stand-in for the SensorsData analytics SDK's dynamic super properties (the SDK's published AAR is an
// empty shell): properties worked out afresh for each event.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataDynamicSuperProperties {
    JSONObject getDynamicSuperProperties();
}
