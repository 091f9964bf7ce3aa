/*
 * Answers package queries for the host app and for other packages by name; every method except
 * getPackageName runs its own PackageManager.getPackageInfo lookup with flags 0. A
 * NameNotFoundException is swallowed in each lookup, so callers never see an error and get 0, an
 * empty string or false instead.
 */
package com.tordevio.hybrid.handler;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tordevio.hybrid.bridge.HandlerMethod;
import com.tordevio.hybrid.bridge.Parameter;

import app.core.WebViewBridge2;

public class AppInfoHandler extends WebViewBridge2 {

    @HandlerMethod
    public String getPackageName() {
        return context.getPackageName();
    }

    @HandlerMethod
    public int getPackageVersionCode(@Parameter("packageName") String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // An unknown name throws NameNotFoundException, which is caught just below and leaves
            // packageInfo null for the fallback.
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // Example: a package that is not installed gives 0 rather than an error.
        return packageInfo != null ? packageInfo.versionCode : 0;
    }

    @HandlerMethod
    public String getPackageVersionName(@Parameter("packageName") String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // Same fallback rule as the version code, but the missing case yields an empty string.
        return packageInfo != null ? packageInfo.versionName : "";
    }

    @HandlerMethod
    public boolean isPackageInstalled(@Parameter("packageName") String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // Installed means only that the lookup returned info; no flags or components are checked.
        return packageInfo != null;
    }

    @HandlerMethod
    public String getVersion() {
        // Uses the host app's own package, so the lookup targets this app rather than a
        // caller-supplied name.
        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();

        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return packageInfo == null ? "" : packageInfo.versionName;
    }

    @HandlerMethod
    public int getVersionCode() {
        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();

        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return packageInfo != null ? packageInfo.versionCode : 0;
    }
}
