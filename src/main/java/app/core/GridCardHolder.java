/*
 * Binds one video's grid card and keeps it current. bindMedia fills the cover, title and size text
 * from the item, then registers three observers owned by this holder: the shared title and
 * duration data looked up by the item's hash code, and the item's position cache. Each observer
 * wraps a MediaWrapperAction built for this holder and item. updateProgress does nothing unless
 * isBoundTo accepts the item, so an update for an item the card no longer shows leaves its views
 * alone.
 */
package app.core;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordevio.larkplayer.media.MediaWrapper;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Grid card of one video: cover, title, detail text and a resume progress bar. Title, detail and
 * progress follow the item's live values while the holder shows it.
 */
public final class GridCardHolder extends MediaItemViewHolder {
    public MediaWrapper media;
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final TextView detailView;
    public final ViewStubHolder progressHolder;

    public GridCardHolder(View view) {
        super(view);
        this.thumbnailView = (ImageView) view.findViewById(R.id.ml_item_thumbnail);
        this.progressHolder = new ViewStubHolder();
        this.progressHolder.stub = (ViewStub) view.findViewById(R.id.ml_item_progress_stub);
        this.progressHolder.style = ProgressStyle.INSTANCE;
        this.titleView = (TextView) view.findViewById(R.id.ml_item_title);
        this.detailView = (TextView) view.findViewById(R.id.ml_item_size);
        setClickListeners(true, new View[]{null});
        setLongClickListeners(new View[]{null});
    }

    @Override
    public final void bindMedia(MediaWrapper mediaWrapper) {
        this.media = mediaWrapper;
        SystemUtils.loadMediaCover(this.thumbnailView, mediaWrapper, null);
        this.titleView.setText(mediaWrapper.getDisplayTitle());
        this.detailView.setText(ThemeExtensionsKt.formatMediaSize(this.itemView.getContext(), mediaWrapper));
        updateProgress(mediaWrapper);
        LiveDataWrapper counter = StateHolderRegistry.getCounter(mediaWrapper.hashCode());
        // Passing this holder as owner ties each observer's lifetime to the holder's own
        // lifecycle.
        counter.titleLiveData.observe(this, new FunctionWrapper(3, new MediaWrapperAction(this, mediaWrapper, 1)));
        counter.durationLiveData.observe(this, new FunctionWrapper(3, new MediaWrapperAction(this, mediaWrapper, 2)));
        mediaWrapper.getPositionCache().observe(this, new FunctionWrapper(3, new MediaWrapperAction(this, mediaWrapper, 0)));
    }

    /** Shows the played part of the item, in whole seconds, while it can be resumed. */
    public final void updateProgress(MediaWrapper mediaWrapper) {
        if (!isBoundTo(mediaWrapper)) {
            return;
        }
        this.progressHolder.setVisible(VideoUtils.isEligibleForResume(mediaWrapper));
        ProgressBar progressView = (ProgressBar) this.progressHolder.view;
        // The progress view may be null, and then only the visibility call above has any effect.
        if (progressView != null) {
            // Integer division keeps whole seconds: a 125,400 ms video at 61,900 ms gives max 125
            // and progress 61.
            progressView.setMax((int) (mediaWrapper.getDuration() / 1000));
            progressView.setProgress((int) (mediaWrapper.getPlaybackPosition() / 1000));
        }
    }
}
