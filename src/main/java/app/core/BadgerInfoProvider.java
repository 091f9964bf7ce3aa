/*
 * A no-argument function object whose shared INSTANCE, when invoked, reads the global application
 * instance and returns the preferences store named "pref_badger_info", obtained through
 * AppUtils2.getPrefs.
 */
package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BadgerInfoProvider extends Lambda implements Function0 {
    public static final BadgerInfoProvider INSTANCE = new BadgerInfoProvider(0);

    public BadgerInfoProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        LarkPlayerApplication appContext = LarkPlayerApplication.instance;
        // Fails before the preferences lookup if the application instance has not been set yet.
        KotlinChecks.checkNotNullExpressionValue(appContext, "getAppContext(...)");
        return AppUtils2.getPrefs(appContext, "pref_badger_info");
    }
}
