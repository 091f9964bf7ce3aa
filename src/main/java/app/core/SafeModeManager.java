/*
 * Holds the process's safe-mode state behind a lazily created shared instance that getInstance
 * returns. init hands a SafeModeInitTask to ActivityStarter.start, and the other methods read the
 * fields the class comment says must be set first. reportSafeModeEvent sends crash counters and a
 * status to a broadcast receiver. enterSafeMode records a reason and starts SafeModeEnterTask, and
 * later calls on the same instance return at once.
 */
package app.core;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.tordevio.larkplayer.safemode.receiver.SafeModeBroadReceiver;

import java.util.LinkedHashMap;

/**
 * Safe-mode state for the process. mContext, saReportManager and initConfig must be set before
 * the methods below are used.
 */
public final class SafeModeManager {
    public static final SynchronizedLazy lazyInstance = LazyFactory2.lazy(SafeModeConfigFactory.primaryFactory);
    public final SynchronizedLazy lazyFirst;
    public final SynchronizedLazy lazySecond;
    public RequestTracker2 saReportManager;
    public Application mContext;
    public boolean safeModeTriggered;
    public SafeModeInitConfig initConfig;

    public SafeModeManager() {
        this.lazyFirst = LazyFactory2.lazy(SafeModeConfigFactory.safeModeConfigFactory);
        this.lazySecond = LazyFactory2.lazy(SafeModeConfigFactory.fallbackFactory);
    }

    public static SafeModeManager getInstance() {
        return (SafeModeManager) lazyInstance.getValue();
    }

    public static void init() {
        ActivityStarter.start(new SafeModeInitTask());
    }

    /**
     * Sends the safe-mode report as an explicit broadcast to SafeModeBroadReceiver in this
     * package. Throws if saReportManager or mContext is not set.
     */
    public final void reportSafeModeEvent(int i) {
        // The map keeps insertion order and travels as a Serializable extra under params; arg3 is
        // the caller's value and arg4 is the previous-start crash value from
        // SharedPreferencesHolder.
        LinkedHashMap propertyMap = new LinkedHashMap();
        propertyMap.put("arg3", i);
        if (saReportManager != null) {
            propertyMap.put("crash_start_count", SharedPreferencesHolder.getCrashStartCount());
            propertyMap.put("last_safe_mode_status", SharedPreferencesHolder.getPrefs().getInt("last_safe_mode_status", 0));
            propertyMap.put("arg4", SharedPreferencesHolder.getPreviousStartCrash());
            int event = SharedPreferencesHolder.getPrefs().getInt("crash_fix_event", 0);
            propertyMap.put("crash_fix_event", event);
            // A nonzero crash_fix_event is reset to 0 after being read, so the next report carries
            // 0 unless it is set again.
            if (event != 0) {
                SharedPreferencesHolder.setCrashFixEvent(0);
            }
            // Setting both the package and the component makes the broadcast explicit, addressed
            // to SafeModeBroadReceiver inside this app.
            Intent intent = new Intent("com.tordevio.larkplaer.safemode.report");
            Application application = this.mContext;
            if (application != null) {
                intent.setPackage(application.getPackageName());
                Application application2 = this.mContext;
                if (application2 != null) {
                    intent.setComponent(new ComponentName(application2, SafeModeBroadReceiver.class));
                    intent.putExtra("params", propertyMap);
                    Application application3 = this.mContext;
                    if (application3 == null) {
                        Checks.throwUninitialized("mContext");
                        throw null;
                    }
                    application3.sendBroadcast(intent);
                    return;
                }
                Checks.throwUninitialized("mContext");
                throw null;
            }
            Checks.throwUninitialized("mContext");
            throw null;
        }
        Checks.throwUninitialized("saReportManager");
        throw null;
    }

    /**
     * Returns false until initConfig is set, and throws if mContext is missing at that point.
     */
    public final boolean isMainProcess() {
        SafeModeInitConfig safeModeInitData = this.initConfig;
        if (safeModeInitData != null) {
            Application application = this.mContext;
            if (application != null) {
                String processName = AppUtils4.getProcessName(application);
                // Whether this process counts is decided by SystemUtils.isDefaultProcess from
                // initConfig and the name AppUtils4.getProcessName reports.
                Checks.checkNotNullExpression(processName, "getProcessName(...)");
                return SystemUtils.isDefaultProcess(safeModeInitData, processName);
            }
            Checks.throwUninitialized("mContext");
            throw null;
        }
        return false;
    }

    public final void enterSafeMode(int i) {
        if (this.safeModeTriggered) {
            return;
        }
        // The flag is set before the reason is stored and before the task goes to
        // AppUtils4.launchCoroutine on the scope from CoreUtils.createDefaultScope, so repeat
        // calls do nothing; it is never cleared here.
        this.safeModeTriggered = true;
        SharedPreferencesHolder.setEnterReason(i);
        AppUtils4.launchCoroutine(CoreUtils.createDefaultScope(), null, 0, new SafeModeEnterTask(this, null), 3);
    }
}
