/*
 * Binder stub for the unused-app-restrictions backport service. Each incoming call asks the
 * wrapped UnusedAppRestrictionsBackportService whether permission revocation is enabled, and the
 * remote callback is wrapped so the service can reply through it.
 */
package app.core;

import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback;
import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService;
import androidx.core.content.UnusedAppRestrictionsBackportCallback;
import androidx.core.content.UnusedAppRestrictionsBackportService;
import androidx.core.content.UnusedAppRestrictionsBackportServiceAccess;

public final class UnusedAppRestrictionsStub extends IUnusedAppRestrictionsBackportService.Stub {
    public final UnusedAppRestrictionsBackportService service;

    public UnusedAppRestrictionsStub(UnusedAppRestrictionsBackportService unusedAppRestrictionsBackportService) {
        super();
        this.service = unusedAppRestrictionsBackportService;
        // attachInterface stores this object under the service descriptor, so a
        // queryLocalInterface lookup in the same process gets it directly instead of a proxy.
        attachInterface(this, IUnusedAppRestrictionsBackportService.DESCRIPTOR);
    }

    /** A null callback has nobody to answer, so the check is skipped. */
    @Override
    public final void isPermissionRevocationEnabledForApp(IUnusedAppRestrictionsBackportCallback callback) {
        if (callback == null) {
            return;
        }
        UnusedAppRestrictionsBackportServiceAccess.isPermissionRevocationEnabled(this.service, new UnusedAppRestrictionsBackportCallback(callback));
    }
}
