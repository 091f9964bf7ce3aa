/*
 * Runs one of three deferred jobs, chosen by kind. Kind 0 returns the app instance id for a
 * request's package, but only when analytics storage consent allows it. Kind 1 updates a session
 * store with a string and returns null. Any other kind returns the result of resolving a consent
 * request.
 */
package app.core;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {

    public final int kind;
    public final Object receiver;
    public final Object argument;

    public AppInstanceIdCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        Object obj = this.argument;
        String str2 = null;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                AnalyticsService analyticsService = (AnalyticsService) obj2;
                zzp zzpVar = (zzp) obj;
                String str3 = zzpVar.packageName;
                // The package name must be non-null before it is used as the key for the stored
                // consent lookup.
                AppUtils4.checkNotNull(str3);
                ConsentSettings consentSettings = analyticsService.getConsentSettings(str3);
                ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
                // Both consents must grant analytics storage: the stored settings for the package
                // and the request's own consent string. If either denies it, a warning is logged
                // and str2 is still null when returned.
                if (consentSettings.isGranted(consentType) && ConsentSettings.fromString(zzpVar.consentSettings).isGranted(consentType)) {
                    str2 = analyticsService.getAppInstanceIdFor(zzpVar).getValue();
                    return str2;
                }
                analyticsService.getLogger().warn.log("Analytics storage consent denied. Returning null app instance id");
                return str2;
            case 1:
                SessionStore.update((SessionStore) obj2, (String) obj);
                return null;
            default:
                return ConsentManager.resolveConsent((ConsentManager) obj2, (ConsentRequest) obj);
        }
    }
}
