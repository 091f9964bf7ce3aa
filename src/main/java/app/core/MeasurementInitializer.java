/*
 * Task that loads the Google measurement dynamite module, instantiates its
 * AppMeasurementDynamiteService as a zzcc and stores it in the tracker's remoteConfig field. If
 * loading fails, that field ends up null and AppTracker.ensureInitialized runs instead. Otherwise
 * the service is initialized with the wrapped context, a zzcl configuration and the task's
 * timestamp. Any exception thrown along the way goes to AppTracker.reportException.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.measurement.zzcb;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzcl;

public final class MeasurementInitializer extends TrackerTask {
    public final AppTracker service;
    public final Context context;
    public final Bundle extras;
    public MeasurementInitializer(AppTracker appTracker, Context context, Bundle bundle) {
        super(appTracker, true);
        this.service = appTracker;
        this.context = context;
        this.extras = bundle;
    }

    @Override
    public final void initialize() {
        try {
            Context context = this.context;
            Checks.checkNotNull(context);
            AppTracker appTracker = this.service;
            Context context2 = this.context;
            zzcc measurementService;
            try {
                // PREFER_HIGHEST_OR_LOCAL_VERSION makes DynamiteModule use whichever of the local
                // and remote module copies is newer.
                measurementService = zzcb.asInterface(DynamiteModule.load(context2, DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION, "com.google.android.gms.measurement.dynamite").instantiate("com.google.android.gms.measurement.internal.AppMeasurementDynamiteService"));
            } catch (DynamiteModule.LoadingException e) {
                // A load failure is recorded and leaves the service null, which sends control to
                // the ensureInitialized branch below.
                appTracker.recordException(e, true, false);
                measurementService = null;
            }
            appTracker.remoteConfig = measurementService;
            AppTracker appTracker2 = this.service;
            if (appTracker2.remoteConfig == null) {
                AppTracker.ensureInitialized(appTracker2);
                return;
            }
            Context context3 = this.context;
            int a = DynamiteModule.getLocalVersion(context3, "com.google.android.gms.measurement.dynamite");
            Context context4 = this.context;
            int d = DynamiteModule.getRemoteVersion(context4, "com.google.android.gms.measurement.dynamite");
            Context context5 = this.context;
            // The version passed is the higher of local and remote, and the boolean is true when
            // the local copy is newer; local 5 and remote 3 give version 5 and true.
            zzcl zzclVar = new zzcl(61000L, Math.max(a, d), d < a, null, null, null, this.extras, com.google.android.gms.measurement.internal.zzfv.zza(context5));
            zzcc measurementService2 = this.service.remoteConfig;
            Checks.checkNotNull(measurementService2);
            measurementService2.initialize(ObjectWrapper.wrap(this.context), zzclVar, this.timestamp);
        } catch (Exception e2) {
            // Also catches failures of the null checks and of the remote initialize call, so
            // nothing escapes the task.
            AppTracker.reportException(this.service, e2, true, false);
        }
    }
}
