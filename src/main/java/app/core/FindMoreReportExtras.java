package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Adds to the "find more videos" click the video access that decided where the click led.
 */
public final class FindMoreReportExtras extends Lambda implements UnaryFunction {
    public static final FindMoreReportExtras INSTANCE = new FindMoreReportExtras();

    public FindMoreReportExtras() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String access = PermissionUtils.isPartialAccessGranted() ? "partial"
                : PermissionUtils.hasStoragePermission() ? "granted" : "denied";
        ((AnalyticsEvent) obj).setProperty(access, "permission_status");
        return Unit.INSTANCE;
    }
}
