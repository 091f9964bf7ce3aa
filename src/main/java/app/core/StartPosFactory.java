package app.core;

import kotlin.jvm.internal.Lambda;

/**
 * The app's own start source: the package name. An intent whose "app_start_source" carries it
 * was sent by the app itself, so it does not count as an external start.
 */
public final class StartPosFactory extends Lambda implements NoArgFunction {
    public static final StartPosFactory INSTANCE = new StartPosFactory();

    public StartPosFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppGlobals.appContext.getPackageName();
    }
}
