/*
 * Google Play services API client for ClientTelemetry.API. The static block builds the API
 * descriptor. resolveAvailability checks Play services once and caches the outcome in a static
 * field. sendTelemetry wraps TelemetryData in a call that requires one feature and submits it.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.base.zad;
import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryClient extends ApiClient implements EmptyMarker8 {
    public static final IncludedLayouts API;
    /**
     * 1 means not yet resolved. resolveAvailability replaces it with 2, 3 or 4, and no code here
     * sets it back to 1.
     */
    public static int availability;

    static {
        ServiceProvider2 serviceProvider2 = new ServiceProvider2(16);
        ScopeList scopeList = new ScopeList(3);
        API = new IncludedLayouts("ClientTelemetry.API", scopeList, serviceProvider2);
        availability = 1;
    }

    public final synchronized int resolveAvailability() {
        // Resolved once and cached for all instances
        if (TelemetryClient.availability == 1) {
            Context context = this.context;
            GoogleApiAvailabilityLight availabilityChecker = GoogleApiAvailabilityLight.getInstance();
            // Status 0 is ConnectionResult.SUCCESS against the minimum version 12451000 and gives
            // 4. Otherwise the result is 2 when the error has a resolution intent or the fallback
            // auth module has local version 0, and 3 when neither holds.
            int status = availabilityChecker.isGooglePlayServicesAvailable(context, 12451000);
            if (status == 0) {
                TelemetryClient.availability = 4;
            } else if (availabilityChecker.getErrorResolutionIntent(context, status, null) != null || DynamiteModule.getLocalVersion(context, "com.google.android.gms.auth.api.fallback") == 0) {
                TelemetryClient.availability = 2;
            } else {
                TelemetryClient.availability = 3;
            }
        }
        return TelemetryClient.availability;
    }

    public final CompletableTask sendTelemetry(TelemetryData telemetryData) {
        SideSheetSettleHelper sideSheetSettleHelper = new SideSheetSettleHelper();
        // The same one-element feature array is stored in the helper and passed to the built call.
        Feature[] features = (Feature[]) (sideSheetSettleHelper.behavior = new Feature[]{zad.zaa});
        sideSheetSettleHelper.pendingSettle = false;
        sideSheetSettleHelper.settleTask = new TypedDelegate2(16, telemetryData);
        return submitTask(2, new BuiltApiCall(sideSheetSettleHelper, features, false, 0));
    }

    public TelemetryClient(Context context, IncludedLayouts includedLayouts, ClientOptions clientOptions, DispatcherConfig dispatcherConfig) {
        super(context, includedLayouts, clientOptions, dispatcherConfig);
    }
}
