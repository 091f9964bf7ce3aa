package androidx.profileinstaller;

/**
 * Reaches the logging diagnostics callback of ProfileInstaller, which the library keeps
 * package-private.
 */
public final class ProfileInstallerAccess {
    private ProfileInstallerAccess() {
    }

    public static void onResultReceived(int code, Object data) {
        ProfileInstaller.LOG_DIAGNOSTICS.onResultReceived(code, data);
    }

    public static void onDiagnosticReceived(int code, Object data) {
        ProfileInstaller.LOG_DIAGNOSTICS.onDiagnosticReceived(code, data);
    }
}
