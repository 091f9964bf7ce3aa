package app.core;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.tordevio.larkplayer.safemode.receiver.SafeModeBroadReceiver;

import java.util.LinkedHashMap;

/**
 * Safe-mode state for the process. appContext, reportManager and processInfo must be set before
 * the methods below are used.
 */
public final class SafeModeManager {
    public static final SynchronizedLazy lazyInstance = LazyFactory2.lazy(SafeModeConfigFactory.primaryFactory);
    public final SynchronizedLazy lazyFirst;
    public final SynchronizedLazy lazySecond;
    public RequestTracker2 reportManager;
    public Application appContext;
    public boolean safeModeTriggered;
    public SafeModeInitConfig processInfo;

    public SafeModeManager() {
        this.lazyFirst = LazyFactory2.lazy(SafeModeConfigFactory.secondaryFactory);
        this.lazySecond = LazyFactory2.lazy(SafeModeConfigFactory.fallbackFactory);
    }

    /**
     * Starts the init work through ActivityStarter.
     */
    public static void init() {
        ActivityStarter.start(new SafeModeInitTask());
    }

    /**
     * Sends the safe-mode report as an explicit broadcast to SafeModeBroadReceiver in this
     * package. Throws if reportManager or appContext is not set.
     */
    public final void reportSafeModeEvent(int i) {
        LinkedHashMap propertyMap = new LinkedHashMap();
        propertyMap.put("arg3", i);
        if (reportManager != null) {
            propertyMap.put("crash_start_count", SafeModeStore.getCrashStartCount());
            propertyMap.put("last_safe_mode_status", SafeModeStore.getPreferences().getInt("last_safe_mode_status", 0));
            propertyMap.put("arg4", SafeModeStore.getArg4());
            // crash_fix_event is reset to 0 once read, so each fix event is reported only once.
            int event = SafeModeStore.getPreferences().getInt("crash_fix_event", 0);
            propertyMap.put("crash_fix_event", event);
            if (event != 0) {
                SafeModeStore.setCrashFixEvent(0);
            }
            Intent intent = new Intent("com.tordevio.larkplaer.safemode.report");
            Application application = this.appContext;
            if (application != null) {
                intent.setPackage(application.getPackageName());
                Application application2 = this.appContext;
                if (application2 != null) {
                    intent.setComponent(new ComponentName(application2, SafeModeBroadReceiver.class));
                    intent.putExtra("params", propertyMap);
                    Application application3 = this.appContext;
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
     * Returns false until processInfo is set, and throws if appContext is missing at that point.
     */
    public final boolean isMainProcess() {
        SafeModeInitConfig safeModeInitData = this.processInfo;
        if (safeModeInitData != null) {
            Application application = this.appContext;
            if (application != null) {
                String processName = AppUtils4.getProcessName(application);
                Checks.checkNotNullExpression(processName, "getProcessName(...)");
                return SystemUtils.isDefaultProcess(safeModeInitData, processName);
            }
            Checks.throwUninitialized("mContext");
            throw null;
        }
        return false;
    }

    /**
     * Runs at most once per instance. The flag is set before the reason is stored and the task is
     * launched, so repeat calls return early.
     */
    public final void enterSafeMode(int i) {
        if (this.safeModeTriggered) {
            return;
        }
        this.safeModeTriggered = true;
        SafeModeStore.setEnterReason(i);
        AppUtils4.launchCoroutine(CoreUtils.createDefaultScope(), null, 0, new SafeModeEnterTask(this, null), 3);
    }
}
