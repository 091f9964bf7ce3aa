/*
 * Binds media items to a list row showing a cover thumbnail and a watch-progress bar. Binding
 * loads the cover, sets the bar from the item's duration and position, and observes the item's
 * position cache so later position changes can refresh the row.
 */
package app.core;

import android.view.View;
import android.widget.ProgressBar;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.LPImageView;


import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class MediaItemViewHolder3 extends MediaViewHolder {

    /**
     * Always 0.
     */
    public static final int viewType;
    public final ProgressBar progressBar;
    public final LPImageView thumbnail;

    static {
        viewType = 0;
    }

    /**
     * The superclass constructor runs before the null check; both views must exist in the row
     * layout, or the non-null checks throw.
     */
    public MediaItemViewHolder3(View view) {
        super(view);
        if (view == null) {
            Intrinsics.throwParameterIsNullNPE("itemView");
            throw null;
        }
        View thumbnailView = view.findViewById(R.id.ml_item_thumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
        thumbnail = (LPImageView) thumbnailView;
        View progressView = view.findViewById(R.id.item_progress);
        Intrinsics.checkNotNullExpressionValue(progressView, "findViewById(...)");
        progressBar = (ProgressBar) progressView;
    }

    @Override
    public final void bind(Object item) {
        MediaWrapper wrapper = (MediaWrapper) item;
        // A null item is still passed to the superclass, but then no cover, progress or observer
        // is set up.
        super.bind(wrapper);
        if (wrapper != null) {
            SystemUtils.loadMediaCover(thumbnail, wrapper, null);
            updateProgress(wrapper);
            ErrorHandler positionCache = wrapper.getPositionCache();
            DispatchLambda2 lambda = new DispatchLambda2(16, this, wrapper);
            // A new observer is registered on each bind, with this holder passed as the owner.
            positionCache.observe(this, new LiveDataObserver(9, lambda));
        }
    }

    public final void updateProgress(MediaWrapper wrapper) {
        // Updates only while this holder is still bound to the given item, so a late update for an
        // item the row no longer shows is ignored.
        if (!isBoundTo(wrapper)) {
            return;
        }
        // 0 is VISIBLE and 8 is GONE; the max and progress are set even while the bar is hidden.
        int visibility = VideoUtils.isEligibleForResume(wrapper) ? 0 : 8;
        ProgressBar bar = progressBar;
        bar.setVisibility(visibility);
        long durationMs = wrapper.getDuration();
        long msPerSecond = 1000;
        // Both values are cut to whole seconds, so a duration of 95500 and a position of 30200
        // give max 95 and progress 30.
        int maxProgress = (int) (durationMs / msPerSecond);
        int progress = (int) (wrapper.getPosition() / msPerSecond);
        bar.setMax(maxProgress);
        bar.setProgress(progress);
    }
}
