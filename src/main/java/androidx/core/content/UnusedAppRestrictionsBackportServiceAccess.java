/*
 * Lets code outside the service call its protected isPermissionRevocationEnabled, which answers
 * through the callback rather than by returning a value.
 */
package androidx.core.content;

/**
 * Reaches the protected permission-revocation check of UnusedAppRestrictionsBackportService.
 */
public final class UnusedAppRestrictionsBackportServiceAccess {
    private UnusedAppRestrictionsBackportServiceAccess() {
    }

    public static void isPermissionRevocationEnabled(UnusedAppRestrictionsBackportService service,
            UnusedAppRestrictionsBackportCallback callback) {
        service.isPermissionRevocationEnabled(callback);
    }
}
