/*
 * Supplies, as a no-argument Kotlin function, the preferences store named config_active_scan,
 * looked up through AppUtils2 on the application instance; DEFAULT is one shared instance built
 * with arity 0.
 */
package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActiveScanConfigProvider extends Lambda implements Function0 {
    public static final ActiveScanConfigProvider DEFAULT = new ActiveScanConfigProvider(0);

    public ActiveScanConfigProvider(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LarkPlayerApplication appContext = LarkPlayerApplication.instance;
        Intrinsics.checkNotNullExpressionValue(appContext, "getAppContext(...)");
        return AppUtils2.getPrefs(appContext, "config_active_scan");
    }
}
