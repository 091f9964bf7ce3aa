/*
 * Two shared no-argument functions told apart by kind: kind 0 builds the default preferences from
 * the application context and its component, and any other kind just returns Unit.
 */
package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PreferencesNameProvider extends Lambda implements Function0, NoArgFunction {
    public static final PreferencesNameProvider preferencesNameProvider = new PreferencesNameProvider(0);
    public static final PreferencesNameProvider emptyProvider = new PreferencesNameProvider(1);
    public final int kind;

    public PreferencesNameProvider(int n) {
        super(0);
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        if (n == 0) {
            LarkPlayerApplication instance = LarkPlayerApplication.instance;
            Intrinsics.checkNotNullExpressionValue(instance, "getAppContext(...)");
            // The application context must return the AppComponent2 for "DaggerService"; otherwise
            // the cast fails.
            Object service = instance.getApplicationContext().getSystemService("DaggerService");
            AppComponent3 appComponent = ((AppComponent2) service).getComponent();
            // Passes an empty builder, the suffix "_preferences" and the component to
            // HashUtils.getDefaultPrefs.
            return HashUtils.getDefaultPrefs(instance, new StringBuilder(), "_preferences", appComponent);
        }
        return Unit.INSTANCE;
    }
}
