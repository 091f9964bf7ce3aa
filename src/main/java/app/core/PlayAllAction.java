/*
 * Zero-argument function bound to a PlayAllViewHolder: invoking it calls the holder's
 * onPlayAllClick with mode 0 when kind is 0 and mode 1 for any other kind, passing along the
 * holder's extra only when that extra is a PlaylistInfo.
 */
package app.core;

import com.tordevio.v4.gui.mixlist.viewholder.PlayAllViewHolder;
import com.tordevio.v4.gui.model.PlaylistInfo;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PlayAllAction extends Lambda implements NoArgFunction {
    public final int kind;
    public final PlayAllViewHolder viewHolder;

    public PlayAllAction(PlayAllViewHolder playAllViewHolder, int i10) {
        super(0);
        this.kind = i10;
        this.viewHolder = playAllViewHolder;
    }

    public final void onPlayAllClick() {
        PlayAllViewHolder playAllViewHolder = this.viewHolder;
        switch (this.kind) {
            case 0:
                Object extra = playAllViewHolder.getExtra();
                // Any extra that is not a PlaylistInfo, including null, is passed as null.
                playAllViewHolder.onPlayAllClick(0, extra instanceof PlaylistInfo ? (PlaylistInfo) extra : null);
                return;
            default:
                Object extra2 = playAllViewHolder.getExtra();
                // Every kind other than 0 maps here, so kind 5 also gives mode 1.
                playAllViewHolder.onPlayAllClick(1, extra2 instanceof PlaylistInfo ? (PlaylistInfo) extra2 : null);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onPlayAllClick();
                return unit;
            default:
                onPlayAllClick();
                return unit;
        }
    }
}
