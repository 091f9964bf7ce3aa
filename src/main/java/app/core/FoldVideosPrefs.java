/*
 * Singleton no-argument function that returns the fold_videos preferences store. The store is
 * resolved from the global application context on each call.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.internal.Lambda;

public final class FoldVideosPrefs extends Lambda implements NoArgFunction {
    public static final FoldVideosPrefs INSTANCE = new FoldVideosPrefs(0);

    @Override
    public final Object invoke() {
        Context context = AppGlobals.appContext;
        NullChecks.checkExpressionNotNull(context, "getAppContext(...)");
        return AppUtils2.getPrefs(context, "fold_videos");
    }

    public FoldVideosPrefs(int arity) {
        super(arity);
    }
}
