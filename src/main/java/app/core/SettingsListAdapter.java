/*
 * RecyclerView adapter for the settings menu of a media3 PlayerControlView. Each row has a main
 * text, an optional subtitle and an optional icon. Rows whose player commands are unavailable are
 * collapsed to zero size instead of being removed, so positions always match the text arrays. Row
 * visibility is checked against the player's current commands on every bind.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.R;
import androidx.recyclerview.widget.RecyclerView;

public final class SettingsListAdapter extends RecyclerView.Adapter {
    public final String[] mainTexts;
    public final PlayerControlView playerView;
    public final String[] subTexts;
    public final Drawable[] icons;

    public SettingsListAdapter(final PlayerControlView playerView, final String[] mainTexts, final Drawable[] icons) {
        this.playerView = playerView;
        this.mainTexts = mainTexts;
        // Has the same length as mainTexts, so every position has a slot. icons must be at least
        // that long, because it is indexed by position.
        this.subTexts = new String[mainTexts.length];
        this.icons = icons;
    }

    // Row 0 needs the speed command, row 1 needs both track commands; other rows are always shown
    public final boolean isItemEnabled(final int n) {
        final PlayerControlView playerView = this.playerView;
        final Player player = playerView.getPlayer();
        boolean b = true;
        // With no player, every row is disabled, rows 2 and up included.
        if (player == null) {
            return false;
        }
        if (n != 0) {
            if (n != 1) {
                return true;
            }
            // In media3, 30 is COMMAND_GET_TRACKS and 29 is
            // COMMAND_SET_TRACK_SELECTION_PARAMETERS.
            if (!player.isCommandAvailable(30) || !playerView.getPlayer().isCommandAvailable(29)) {
                b = false;
            }
            return b;
        } else {
            // 13 is media3's COMMAND_SET_SPEED_AND_PITCH.
            if (!player.isCommandAvailable(13)) {
                b = false;
            }
            return b;
        }
    }

    @Override
    public final int getItemCount() {
        return this.mainTexts.length;
    }

    @Override
    public final long getItemId(final int n) {
        // Ids equal positions, so they stay stable only while the row order is fixed.
        return n;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        final SettingViewHolder holder = (SettingViewHolder) viewHolder;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. A disabled row gets 0 by 0 so it takes no
        // space but keeps its position.
        if (this.isItemEnabled(i)) {
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        } else {
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
        holder.mainText.setText(this.mainTexts[i]);
        // subTexts starts out all null, so a row shows no subtitle until its entry is set.
        final String s = this.subTexts[i];
        final TextView subText = holder.subText;
        if (s == null) {
            subText.setVisibility(View.GONE);
        } else {
            subText.setText(s);
        }
        final Drawable drawable = this.icons[i];
        final ImageView icon = holder.icon;
        // A null subtitle or icon hides that view with GONE.
        if (drawable == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(drawable);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final PlayerControlView playerView = this.playerView;
        // Rows use media3's styled settings list item layout, inflated with the player view's
        // context and not attached to the parent.
        return new SettingViewHolder(playerView, LayoutInflater.from(playerView.getContext()).inflate(R.layout.exo_styled_settings_list_item, viewGroup, false));
    }
}
