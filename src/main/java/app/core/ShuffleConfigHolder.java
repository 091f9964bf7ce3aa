package app.core;

import com.tordevio.larkplayer.feature.player.processor.playqueue.ShuffleConfig;

/**
 * The shuffle configuration that the play queue reads, fresh from the remote setting each time.
 */
public final class ShuffleConfigHolder {
    private ShuffleConfigHolder() {
    }

    public static ShuffleConfig getConfig() {
        return (ShuffleConfig) ShuffleConfigProvider.INSTANCE.invoke();
    }
}
