/*
 * RecyclerView row holder for a media item: it looks up the cover, title, playing animation and
 * mask, size text and progress bar once, and registers itself as the row's click listener so each
 * tap reports the adapter position to the supplied callback.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class MediaItemViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder
    implements View.OnClickListener {
    public final LPImageView coverView;
    public final OneArgFunction clickCallback;
    public final LottieAnimationView playingView;
    public final LPImageView playingMaskView;
    public final LPTextView titleView;
    public final TextView sizeView;
    public final LinearProgressIndicator progressView;

    public MediaItemViewHolder4(View view, DispatchLambda3 onitemclick) {
        super(view);
        // The callback is required; a null one fails at construction rather than on the first
        // click.
        if (onitemclick == null) {
            Intrinsics.throwParameterIsNullNPE("onItemClick");
            throw null;
        }
        this.clickCallback = onitemclick;
        // The layout must contain these ids with these view types, or the casts throw
        // ClassCastException or the fields are left null.
        coverView = (LPImageView) view.findViewById(R.id.iv_cover);
        titleView = (LPTextView) view.findViewById(R.id.tv_title);
        playingView = (LottieAnimationView) view.findViewById(R.id.iv_playing);
        playingMaskView = (LPImageView) view.findViewById(R.id.iv_playing_mask);
        sizeView = (TextView) view.findViewById(R.id.tv_size);
        progressView = (LinearProgressIndicator) view.findViewById(R.id.pg_video_progress);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        OneArgFunction callback = clickCallback;

        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is being removed
        // or before layout, and that -1 reaches the callback as is.
        Integer integer = getAdapterPosition();
        callback.invoke(integer);
    }
}
