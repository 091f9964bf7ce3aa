package app.core;

import android.content.Context;
import kotlin.jvm.internal.Lambda;

public final class PrefsInitializers extends Lambda implements NoArgFunction {
    /**
     * Fetches the preferences that keep the time of the last unlock, from the application
     * context, on each invoke.
     */
    public static final PrefsInitializers UNLOCK_PREFS = new PrefsInitializers(0);

    @Override
    public final Object invoke() {
        Context context = AppGlobals.appContext;
        NullChecks.checkExpressionNotNull(context, "getAppContext(...)");
        return AppUtils2.getPrefs(context, "unlock_time");
    }

    public PrefsInitializers(int arity) {
        super(arity);
    }
}
