package app.core;

import android.content.Context;

/**
 * Holds the service's current player. The player is made from the config on first use, and made
 * again after a release or a config swap.
 */
public final class PlayerWrapper {
    public final Context context;
    public PlayerConfig config;
    public BasePlayer player;

    public PlayerWrapper(Context context) {
        this.context = context;
        this.config = UrlCodec.Companion.createRequestClient(context);
    }

    public final BasePlayer getPlayer() {
        if (this.player == null) {
            this.player = UrlCodec.Companion.createLoader(this.config);
        }
        return this.player;
    }

    /** The current player is released; the next getPlayer makes one from the new config. */
    public final void replaceConfig(PlayerConfig config) {
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        this.config = config;
    }
}
