/*
 * Wraps one banner view holder so it can be passed around as a single immutable reference.
 */
package app.core;

import com.tordevio.larkplayer.module.trending.BannerComponentViewHolder;

public final class BannerHolderRef {
    public final BannerComponentViewHolder holder;

    public BannerHolderRef(final BannerComponentViewHolder holder) {
        this.holder = holder;
    }
}
