/*
 * Supplies the shuffle configuration as a no-argument Kotlin function: it reads the object stored
 * under "shuffle_config" and falls back to a new default ShuffleConfig, so invoke never returns
 * null.
 */
package app.core;

import com.tordevio.larkplayer.feature.player.processor.playqueue.ShuffleConfig;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ShuffleConfigProvider extends Lambda implements Function0
{
    public static final ShuffleConfigProvider INSTANCE;
    
    static {
        // One shared instance with arity 0, matching Function0.
        INSTANCE = new ShuffleConfigProvider(0);
    }
    
    public ShuffleConfigProvider(final int arity) {
        super(arity);
    }
    
    @Override
    public final Object invoke() {
        // Reads the stored value and casts it to ShuffleConfig.
        final ShuffleConfig shuffleConfig = (ShuffleConfig)LazyFactory2.readConfig(ShuffleConfig.class, "shuffle_config");
        ShuffleConfig shuffleConfig2 = shuffleConfig;
        // Fall back to a default configuration when none is stored
        if (shuffleConfig == null) {
            shuffleConfig2 = new ShuffleConfig();
        }
        return shuffleConfig2;
    }
}
