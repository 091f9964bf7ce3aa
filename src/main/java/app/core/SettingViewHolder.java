/*
 * View holder for one settings row, looking up its three child views once when built so that
 * binding a recycled row needs no further search.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the player's settings list: a main text, an optional sub-text and an optional icon.
 */
public final class SettingViewHolder extends RecyclerView.ViewHolder {
    public final PlayerControlView playerView;
    public final TextView mainText;
    public final TextView subText;
    public final ImageView icon;

    public SettingViewHolder(PlayerControlView playerView, View itemView) {
        super(itemView);
        this.playerView = playerView;
        // findViewById returns null when the row's layout lacks the id, so any of these three
        // fields can be null for such a layout.
        this.mainText = itemView.findViewById(R.id.exo_main_text);
        this.subText = itemView.findViewById(R.id.exo_sub_text);
        this.icon = itemView.findViewById(R.id.exo_icon);
    }
}
