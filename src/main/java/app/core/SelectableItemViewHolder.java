/*
 * Recycler view holder that finds the title text and the selection image once, when it is built,
 * so binding code reads fields instead of searching the view tree.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class SelectableItemViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final TextView titleView;

    @NotNull
    public final ImageView selectImageView;


    public SelectableItemViewHolder(View itemView) {
        super(itemView);

        // Each lookup result goes through SharedUtils.checkNotNull before it is cast to its widget
        // type.
        View findViewById = itemView.findViewById(R.id.tv_title);
        SharedUtils.checkNotNull(findViewById, "findViewById(...)");
        titleView = (TextView) findViewById;

        View findViewById2 = itemView.findViewById(R.id.img_select);
        SharedUtils.checkNotNull(findViewById2, "findViewById(...)");
        selectImageView = (ImageView) findViewById2;
    }


    @NotNull
    public final ImageView getMImgSelect() {
        return selectImageView;
    }

    @NotNull
    public final TextView getMTvTitle() {
        return titleView;
    }


}
