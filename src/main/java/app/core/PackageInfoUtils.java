package app.core;

import android.content.pm.PackageInfo;

import androidx.webkit.WebViewCompat;

/** The package of the WebView provider that the app uses, or null when none is found. */
public final class PackageInfoUtils {
    public static PackageInfo getPackageInfo() {
        return WebViewCompat.getCurrentWebViewPackage(AppGlobals.getAppContext());
    }
}
