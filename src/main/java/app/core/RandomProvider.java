package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;

/**
 * The measurement component's helpers: its random source, value comparison, the manifest checks
 * for its receiver and service, and the app id change test.
 */
public final class RandomProvider {
    private SecureRandom random;
    /** The component that the helpers belong to, and its context. */
    public Object owner;
    public Context context;
    public boolean started;

    public final synchronized SecureRandom getRandom() {
        if (random == null) {
            random = new SecureRandom();
        }
        return random;
    }

    public static boolean areEqual(String first, String second) {
        if (first == null && second == null) {
            return true;
        }
        if (first == null) {
            return false;
        }
        return first.equals(second);
    }

    public static boolean isReceiverEnabled(Context context) {
        try {
            ActivityInfo info = context.getPackageManager().getReceiverInfo(
                    new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0);
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isServiceEnabled(Context context) {
        return isServiceEnabled(context, "com.google.android.gms.measurement.AppMeasurementService")
                && isServiceEnabled(context, "com.google.android.gms.measurement.AppMeasurementJobService");
    }

    private static boolean isServiceEnabled(Context context, String className) {
        try {
            ServiceInfo info = context.getPackageManager().getServiceInfo(new ComponentName(context, className), 0);
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Compares the GMP app ids when both are known; otherwise the AdMob app ids decide.
     */
    public static boolean appIdChanged(String gmpAppId, String storedGmpAppId, String adMobAppId, String storedAdMobAppId) {
        boolean noGmp = TextUtils.isEmpty(gmpAppId);
        boolean noStoredGmp = TextUtils.isEmpty(storedGmpAppId);
        if (!noGmp && !noStoredGmp) {
            return !gmpAppId.equals(storedGmpAppId);
        }
        if (noGmp && noStoredGmp) {
            if (TextUtils.isEmpty(adMobAppId) || TextUtils.isEmpty(storedAdMobAppId)) {
                return !TextUtils.isEmpty(storedAdMobAppId);
            }
            return !adMobAppId.equals(storedAdMobAppId);
        }
        if (noGmp) {
            return TextUtils.isEmpty(adMobAppId) || !adMobAppId.equals(storedAdMobAppId);
        }
        return !TextUtils.isEmpty(storedAdMobAppId);
    }

    /** The deferred deep link request for the app and advertising id; null if it can't be formed. */
    public final URL buildDeferredDeepLinkUrl(long retry, String appId, String adId) {
        try {
            return new URL(Uri.parse("https://www.googleadservices.com/pagead/conversion/app/deeplink").buildUpon()
                    .appendQueryParameter("id_type", "adid")
                    .appendQueryParameter("rdid", adId)
                    .appendQueryParameter("bundleid", appId)
                    .appendQueryParameter("retry", String.valueOf(retry))
                    .build().toString());
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /** Readies the random source before the component's first use. */
    public final void prepareUtils() {
        getRandom().nextLong();
    }

    public final boolean hasPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Answers the receiver with the list, under the key "r". */
    public final void deliverList(com.google.android.gms.internal.measurement.zzcf receiver, java.util.ArrayList<android.os.Bundle> list) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putParcelableArrayList("r", list);
        try {
            receiver.zze(bundle);
        } catch (android.os.RemoteException e) {
            android.util.Log.w("FA", "Error returning bundle list to wrapper", e);
        }
    }

    /** Answers the receiver with the bundle. */
    public final void deliver(com.google.android.gms.internal.measurement.zzcf receiver, android.os.Bundle bundle) {
        try {
            receiver.zze(bundle);
        } catch (android.os.RemoteException e) {
            android.util.Log.w("FA", "Error returning bundle value to wrapper", e);
        }
    }

    /** Answers the receiver with the value, under the key "r". */
    public final void dispatchEvent(com.google.android.gms.internal.measurement.zzcf receiver, boolean value) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putBoolean("r", value);
        try {
            receiver.zze(bundle);
        } catch (android.os.RemoteException e) {
            android.util.Log.w("FA", "Error returning boolean value to wrapper", e);
        }
    }
}
