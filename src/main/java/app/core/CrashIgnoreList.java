/*
 * Decides whether a crash should be swallowed by matching it against two lists of IgnoredCrash
 * rules. The first is the static defaultCrashes list, built at class load. The second is
 * crashList, which comes from the "ignored_crashes" config through getInstance and is extended by
 * buildIgnoredCrashes. shouldIgnore checks the defaults first and then the config list.
 * matchesIgnoredCrash finds the first rule whose name, message and class path match, then applies
 * extra checks for some exception names. The static isFirst flag is shared by every instance, so
 * the missing-WebView toast appears at most once per process.
 */
package app.core;

import android.app.ActivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.android.crashx.config.IgnoredCrash;
import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class CrashIgnoreList {
    /**
     * These two rules are checked on every shouldIgnore call, whatever the remote config contains.
     */
    public static final ArrayList defaultCrashes = new ArrayList();
    public static boolean isFirst = true;

    static {
        defaultCrashes.add(
                new IgnoredCrash("RuntimeException",
                "Exception", "com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory"));
        defaultCrashes.add(new IgnoredCrash("SecurityException",
                "Binder invocation to an incorrect interface", "android.os.Parcel.nativeEnforceInterface(Parcel.java)"));
    }

    /**
     * Gson fills this list from the "crash_list" key. A fresh instance starts with an empty list.
     */
    @SerializedName("crash_list")
    private final List<IgnoredCrash> crashList = new ArrayList();

    /**
     * Returns the object LazyFactory2.getConfig yields for "ignored_crashes". If that is null, it
     * returns a new empty instance instead, so callers never receive null.
     */
    public static CrashIgnoreList getInstance() {
        CrashIgnoreList crashIgnoreList = (CrashIgnoreList) LazyFactory2.getConfig(
                CrashIgnoreList.class, "ignored_crashes");

        if (crashIgnoreList == null) {
            crashIgnoreList = new CrashIgnoreList();
        }

        return crashIgnoreList;
    }

    /**
     * Appends nine fixed rules to the crashList of the instance getInstance returns. When the
     * device model matches the check below, two more rules are added. It returns that same mutated
     * list, not a copy.
     */
    public static List buildIgnoredCrashes() {
        List<IgnoredCrash> crashList = getInstance().crashList;

        crashList.add(
                new IgnoredCrash("IllegalStateException",
                "Another SimpleCache instance uses the folder",
                "com.facebook.ads.redexgen.X.UJ"));

        crashList.add(
                new IgnoredCrash("TimeoutException",
                "timed out after 10 seconds",
                "dalvik.system.DexFile"));

        crashList.add(new IgnoredCrash("AndroidRuntimeException",
                "Failed to load WebView provider: No WebView installed",
                "android.webkit.WebViewFactory.getProviderClass"));

        crashList.add(new IgnoredCrash("SecurityException",
                "Package android does not belong to",
                "android.os.Parcel.createExceptionOrNull"));

        crashList.add(
                new IgnoredCrash("NullPointerException",
                "Attempt to invoke virtual method 'int android.os.Bundle.size()' on a null object reference",
                "android.os.Parcel.createExceptionOrNull"));

        crashList.add(
                new IgnoredCrash("NullPointerException",
                "Attempt to invoke virtual method 'int android.view.View.getWidth()' on a null object reference",
                "com.google.android.gms.internal.ads.zzaqk"));

        crashList.add(
                new IgnoredCrash("com.google.android.play.core.splitinstall.internal.zzaf.zzp",
                "Failed to bind to the service.",
                "com.google.android.play.core.splitinstall.internal.zzag"));

        crashList.add(
                new IgnoredCrash("RemoteException",
                "SplitInstallService : Binder has died.",
                "android.os.RemoteException"));

        crashList.add(
                new IgnoredCrash("RuntimeException",
                "android.os.TransactionTooLargeException",
                "java.lang.RuntimeException"));

        // The model is trimmed before the check. An empty model skips the device-specific rules.
        String model = Build.MODEL.trim();
        if (!TextUtils.isEmpty(model) && model.contains("Spark 10 Pro")) {
            crashList.add(
                    new IgnoredCrash("NullPointerException",
                    "android.icu.impl.ICUResourceBundleReader.keyBytes",
                    "java.lang.NullPointerException"));
            crashList.add(
                    new IgnoredCrash("RuntimeException",
                    "android.icu.impl.ICUResourceBundleReader.keyBytes",
                    "java.lang.RuntimeException"));
        }

        return crashList;
    }

    /**
     * A null throwable or an empty class-path string returns false without scanning any rule.
     * Otherwise the result is true if a rule in either list matches and its extra checks pass.
     */
    public final boolean shouldIgnore(Throwable e, String s) {
        return e != null && !TextUtils.isEmpty(s) &&
                (matchesIgnoredCrash(defaultCrashes, e, s) ||
                        matchesIgnoredCrash(crashList, e, s));
    }

    public static boolean matchesIgnoredCrash(List ignoredCrashs, Throwable e, String classPath) {
        String simpleName = e.getClass().getSimpleName();
        String message = e.getMessage();

        // The loop stops at the first rule that matches, and break leaves that rule in
        // ignoredCrash. Running out of rules reaches return false.
        Iterator iterator = ignoredCrashs.iterator();
        IgnoredCrash ignoredCrash;

        while (true) {
            if (iterator.hasNext()) {
                // A rule matches when three things hold. The exception's simple name must equal
                // exceptionName exactly. The message must contain the rule's message as a
                // substring. The class path must contain the rule's classPath. An exception with a
                // null message fails every rule except those whose message is "-".
                ignoredCrash = (IgnoredCrash) iterator.next();

                // a "-" message matches exceptions without a message
                if (!TextUtils.equals(simpleName, ignoredCrash.exceptionName) ||
                        ((message != null || !ignoredCrash.message.equals("-")) &&
                                (message == null || !message.contains(ignoredCrash.message))) ||
                        !classPath.contains(ignoredCrash.classPath)) {
                    continue;
                }

                break;
            }

            return false;
        }

        // A SecurityException rule counts only if some stack frame mentions
        // com.google.android.gms. Without such a frame the method returns false even though the
        // rule's text matched.
        if (ignoredCrash.exceptionName.equals("SecurityException")) {
            StackTraceElement[] stackTrace = e.getStackTrace();
            int length = stackTrace.length;

            for (int i = 0; i < length; i++) {
                StackTraceElement stackTraceElement = stackTrace[i];

                if (stackTraceElement.toString().contains("com.google.android.gms")) {

                    // For this message, it collects the pid and uid of every running process whose
                    // name equals this app's process name. The values are joined with "|", so pids
                    // 123 and 456 give "123|456", and the result is reported.
                    if (message != null && message.contains("Package android does not belong to")) {

                        ActivityManager activityManager = (ActivityManager)
                                LarkPlayerApplication.instance.getSystemService("activity");

                        StringBuilder pidBuilder = new StringBuilder();
                        StringBuilder uidBuilder = new StringBuilder();

                        for (Object obj : activityManager.getRunningAppProcesses()) {
                            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) obj;

                            if (runningAppProcessInfo.processName.equals(AppUtils4.getProcessName(LarkPlayerApplication.instance))) {

                                pidBuilder.append(runningAppProcessInfo.pid);
                                pidBuilder.append("|");

                                uidBuilder.append(runningAppProcessInfo.uid);
                                uidBuilder.append("|");
                            }
                        }

                        // This drops the trailing separator. If no process matched, both builders
                        // stay empty and the report shows empty values.
                        if (pidBuilder.length() > 0) {
                            pidBuilder.deleteCharAt(pidBuilder.length() - 1);
                        }

                        if (uidBuilder.length() > 0) {
                            uidBuilder.deleteCharAt(uidBuilder.length() - 1);
                        }

                        SystemUtils.reportErrorMessage(
                                "SecurityException pid=" + pidBuilder + ", uid=" + uidBuilder);
                    }

                    // Every SecurityException ignored through a gms frame is still reported as a
                    // caught exception before true is returned.
                    SystemUtils.reportCaughtException(e);

                    return true;
                }
            }

            return false;
        } else if (ignoredCrash.exceptionName.equals("TimeoutException")) {

            // A matched TimeoutException is ignored only on API 28 (P) and only in a 32-bit
            // process.
            return Build.VERSION.SDK_INT == Build.VERSION_CODES.P &&
                    !android.os.Process.is64Bit();
        } else if (ignoredCrash.exceptionName.equals("NullPointerException")) {
            // A NullPointerException rule needs two flags. j records a frame mentioning
            // com.google.android.gms, and k records a frame containing
            // getSupportedDisplayHashAlgorithms. Because of the else-if, a single frame that
            // contains both strings sets only j.
            StackTraceElement[] stackTrace = e.getStackTrace();
            int length = stackTrace.length;

            int i = 0;
            int j = 0;
            int k = 0;

            while (i < length) {
                StackTraceElement stackTraceElement = stackTrace[i];

                if (stackTraceElement.toString().contains("com.google.android.gms")) {
                    j = 1;
                } else if (stackTraceElement.toString().contains("getSupportedDisplayHashAlgorithms")) {
                    k = 1;
                }
                i++;
            }

            return j != 0 && k != 0;
        } else if (ignoredCrash.exceptionName.equals("AndroidRuntimeException") &&
                message != null && message.contains("No WebView installed") &&
                isFirst) {

            ToastUtils.showShortToast(R.string.crash_tip_no_webview_installed);

            isFirst = false;
        }

        // This is reached for every matched rule not decided above, including
        // AndroidRuntimeException and any other exception name.
        return true;
    }
}
