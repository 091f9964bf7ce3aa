package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * What the measurement component knows about the app: its package name and the app ids found in
 * its resources and manifest, read once when the component starts its parts.
 */
public final class AppMetadataStore {
    public final MeasurementComponent owner;
    public final Object appInfo;
    public boolean created;
    public boolean started;
    public String cachedValue;
    public String packageName;
    public String gmpAppId;
    public String adMobAppId;

    public AppMetadataStore(MeasurementComponent owner, Object appInfo) {
        this.owner = owner;
        this.appInfo = appInfo;
    }

    public final void initialize() {
        if (created) {
            throw new IllegalStateException("Can't initialize twice");
        }
        created = true;
    }

    public final void prepareMetadata() {
        Context context = owner.context;
        packageName = context.getPackageName();
        int id = context.getResources().getIdentifier("google_app_id", "string", packageName);
        gmpAppId = id != 0 ? context.getString(id) : null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            adMobAppId = metaData != null ? metaData.getString("com.google.android.gms.ads.APPLICATION_ID") : null;
        } catch (PackageManager.NameNotFoundException e) {
            owner.logger.error.log(packageName, "Error retrieving package info. appId");
        }
    }

    /** The cached value changed: the app's details are read again. */
    public final void flush() {
        prepareMetadata();
    }

    public final void checkInitialized() {
        if (!started) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final String getGmpAppId() {
        checkInitialized();
        return gmpAppId;
    }

    /** The app id that debug mode names: the package name. */
    public final String getDebugAppId() {
        checkInitialized();
        return packageName;
    }
}
