/*
 * View holder that looks up a playlist row's title, equalizer, remove button and drag grabber once
 * in its constructor. Binding code then reads them through the getters without further lookups.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.base.widget.EqualizerView;

import org.jetbrains.annotations.NotNull;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PlaylistItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final EqualizerView equalizer;
    public final ImageView removeButton;
    public final ImageView grabberImg;

    public PlaylistItemViewHolder(View view) {
        super(view);
        // Each lookup result is passed to Intrinsics.checkNotNullExpressionValue before its cast.
        // A view of another type under that id fails the cast with ClassCastException.
        View findViewById = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.title = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.equalizer);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.equalizer = (EqualizerView) findViewById2;
        View findViewById3 = view.findViewById(R.id.action_remove);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.removeButton = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.img_grabber);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.grabberImg = (ImageView) findViewById4;
    }

    /**
     * Returns the same equalizer instance found at construction, so animating it affects only this
     * row.
     */
    @NotNull
    public final EqualizerView getEqualizer() {
        return this.equalizer;
    }

    @NotNull
    public final ImageView getGrabberImg() {
        return this.grabberImg;
    }

    @NotNull
    public final ImageView getRemoveButton() {
        return this.removeButton;
    }

    @NotNull
    public final TextView getTitle() {
        return this.title;
    }
}
