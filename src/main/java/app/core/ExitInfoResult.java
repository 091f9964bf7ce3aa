package app.core;

import android.app.ApplicationExitInfo;

/**
 * The outcome of a lookup in the platform's exit history: code 1 with the exit found, or a
 * negative code that says why there is none (see ProcessExitReasons.findExitInfo).
 */
public final class ExitInfoResult {
    public final int code;
    public final ApplicationExitInfo exitInfo;

    public ExitInfoResult(int code) {
        this(code, null);
    }

    public ExitInfoResult(int code, ApplicationExitInfo exitInfo) {
        this.code = code;
        this.exitInfo = exitInfo;
    }

    public final int getReasonCode() {
        return code;
    }

    public final String getReasonDescription() {
        switch (code) {
            case 1:
                return "found";
            case -1:
                return "no_activity_manager";
            case -2:
                return "empty_history";
            case -3:
                return "no_entry_for_process";
            case -4:
                return "exception";
            case -5:
                return "pid_mismatch";
            default:
                return "unknown_" + code;
        }
    }
}
