/*
 * Supplies one of three push-related settings objects, chosen by a kind value fixed at
 * construction and exposed as three shared instances. Kind 0 loads the filter config stored under
 * its key. Kind 1 returns the named preferences of the application instance. Any other kind loads
 * the storage config. When a load returns null, a config built from fixed default arguments is
 * returned instead.
 */
package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.config.PushFilterConfig;
import com.tordevio.larkplayer.config.PushStorageConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PushConfigProvider extends Lambda implements Function0 {
    public static final PushConfigProvider pushFilterProvider = new PushConfigProvider(0);
    public static final PushConfigProvider pushPreferenceProvider = new PushConfigProvider(1);
    public static final PushConfigProvider pushStorageProvider = new PushConfigProvider(2);
    public final int kind;

    public PushConfigProvider(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object load;
        // Any kind other than 0 or 1 falls to the default branch, so 2 and any other number both
        // return the storage config.
        switch (this.kind) {
            case 0:
                PushFilterConfig.Companion.getClass();
                load = JsonStore.load(PushFilterConfig.class, "push_filter_config");
                return load == null ? new PushFilterConfig(5, 168) : load;
            case 1:
                LarkPlayerApplication larkPlayerApplication = LarkPlayerApplication.instance;
                Intrinsics.checkNotNullExpressionValue(larkPlayerApplication, "getAppContext(...)");
                return AppUtils2.getPrefs(larkPlayerApplication, "push_preference");
            default:
                PushStorageConfig.Companion.getClass();
                load = JsonStore.load(PushStorageConfig.class, "push_storage_config");
                return load == null ? new PushStorageConfig(true, 1, 3) : load;
        }
    }
}
