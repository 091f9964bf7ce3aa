/*
 * Supplies one of two objects on demand through a no-argument function, chosen by kind. Kind 0
 * reads the stored RemoteContinuePlayConfig under its preference key, and any other kind builds a
 * new SubtitleMatcher.
 */
package app.core;

import com.tordevio.larkplayer.feature.fcm.model.RemoteContinuePlayConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigProvider3 extends Lambda implements Function0, NoArgFunction {
    public static final ConfigProvider3 configInstance;
    public static final ConfigProvider3 sessionInstance;
    public final int kind;

    static {
        configInstance = new ConfigProvider3(0);
        sessionInstance = new ConfigProvider3(1);
    }

    public ConfigProvider3(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every call does a fresh read or construction; nothing is cached in this class.
        switch (this.kind) {
            case 0:
                return LazyFactory2.read(RemoteContinuePlayConfig.class, "key_continue_play_config");
            default:
                return new SubtitleMatcher();
        }
    }
}
