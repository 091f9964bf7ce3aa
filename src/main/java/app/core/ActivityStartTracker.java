/*
 * Activity lifecycle callback that only forwards onActivityStarted to the analytics SDK's base
 * callback and adds no behaviour of its own.
 */
package app.core;

import android.app.Activity;

import com.sensorsdata.analytics.android.sdk.SensorsDataActivityLifecycleCallbacks;

public final class ActivityStartTracker extends SensorsDataActivityLifecycleCallbacks {
    @Override
    public final void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
    }
}
