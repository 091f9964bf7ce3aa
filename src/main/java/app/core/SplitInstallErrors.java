/*
 * Holds the split-install error code to report for each module, plus a default code, and a static
 * table that turns error names written as text into SplitInstallErrorCode values.
 */
package app.core;

import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;

import java.util.HashMap;
import java.util.Map;

/** The error code to report for each module, read from the app's split-install error table. */
public final class SplitInstallErrors {
    /** The error names that the table may use, with their codes. */
    public static final Map codesByName = new HashMap();

    static {
        // Keys match the constant names exactly, so a name in another letter case, or one not
        // listed, gets null from the map.
        codesByName.put("NO_ERROR", SplitInstallErrorCode.NO_ERROR);
        codesByName.put("ACTIVE_SESSIONS_LIMIT_EXCEEDED", SplitInstallErrorCode.ACTIVE_SESSIONS_LIMIT_EXCEEDED);
        codesByName.put("MODULE_UNAVAILABLE", SplitInstallErrorCode.MODULE_UNAVAILABLE);
        codesByName.put("INVALID_REQUEST", SplitInstallErrorCode.INVALID_REQUEST);
        codesByName.put("SESSION_NOT_FOUND", SplitInstallErrorCode.SESSION_NOT_FOUND);
        codesByName.put("API_NOT_AVAILABLE", SplitInstallErrorCode.API_NOT_AVAILABLE);
        codesByName.put("NETWORK_ERROR", SplitInstallErrorCode.NETWORK_ERROR);
        codesByName.put("ACCESS_DENIED", SplitInstallErrorCode.ACCESS_DENIED);
        codesByName.put("INCOMPATIBLE_WITH_EXISTING_SESSION", SplitInstallErrorCode.INCOMPATIBLE_WITH_EXISTING_SESSION);
        codesByName.put("SERVICE_DIED", SplitInstallErrorCode.SERVICE_DIED);
        codesByName.put("INSUFFICIENT_STORAGE", SplitInstallErrorCode.INSUFFICIENT_STORAGE);
        codesByName.put("SPLITCOMPAT_VERIFICATION_ERROR", SplitInstallErrorCode.SPLITCOMPAT_VERIFICATION_ERROR);
        codesByName.put("SPLITCOMPAT_EMULATION_ERROR", SplitInstallErrorCode.SPLITCOMPAT_EMULATION_ERROR);
        codesByName.put("SPLITCOMPAT_COPY_ERROR", SplitInstallErrorCode.SPLITCOMPAT_COPY_ERROR);
        codesByName.put("PLAY_STORE_NOT_FOUND", SplitInstallErrorCode.PLAY_STORE_NOT_FOUND);
        codesByName.put("APP_NOT_OWNED", SplitInstallErrorCode.APP_NOT_OWNED);
        codesByName.put("INTERNAL_ERROR", SplitInstallErrorCode.INTERNAL_ERROR);
    }

    /**
     * Stored as given; nothing here rejects null.
     */
    public final Integer defaultErrorCode;
    /**
     * A raw map kept by reference, so later changes by the caller show through here.
     */
    public final Map errorCodeByModule;

    public SplitInstallErrors(Integer defaultErrorCode, Map errorCodeByModule) {
        this.defaultErrorCode = defaultErrorCode;
        this.errorCodeByModule = errorCodeByModule;
    }
}
