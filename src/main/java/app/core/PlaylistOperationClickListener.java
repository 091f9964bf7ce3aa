/*
 * Handles clicks on a playlist operation row, where the constructor's type chooses the action
 * taken on the holder. Type 0 clears the collect icon's activated state, and any other type only
 * calls getExtra on the holder.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistOperationViewHolder;

public final class PlaylistOperationClickListener implements View.OnClickListener {
    public final int type;
    public final PlaylistOperationViewHolder holder;

    /**
     * The holder is stored without a check; the null check happens on each click instead.
     */
    public PlaylistOperationClickListener(PlaylistOperationViewHolder playlistOperationViewHolder, int type) {
        this.type = type;
        this.holder = playlistOperationViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        PlaylistOperationViewHolder holder = this.holder;
        switch (type) {
            case 0:
                int i = PlaylistOperationViewHolder.VIEW_TYPE;
                // A null holder makes the click throw, naming it as this$0.
                if (holder == null) {
                    RuntimeChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                LPImageView imageView = holder.getBinding().ivCollect;
                holder.getExtra();
                // The icon is deactivated whatever its previous state, and getExtra's result is
                // not used.
                imageView.setActivated(false);
                break;
            case 1:
                int i2 = PlaylistOperationViewHolder.VIEW_TYPE;
                if (holder != null) {
                    holder.getExtra();
                    break;
                } else {
                    RuntimeChecks.throwParameterIsNull("this$0");
                    throw null;
                }

            // Any type other than 0 or 1 behaves like type 1.
            default:
                int i3 = PlaylistOperationViewHolder.VIEW_TYPE;
                if (holder != null) {
                    holder.getExtra();
                } else {
                    RuntimeChecks.throwParameterIsNull("this$0");
                    throw null;
                }
        }
    }
}
