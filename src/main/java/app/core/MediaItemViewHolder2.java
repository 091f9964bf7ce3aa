/*
 * Fills a media list row from a MediaWrapper: thumbnail, title, size text, subtitle icon, warning
 * state and resume progress. bindMedia stores the media first, then fills each part and subscribes
 * this holder to live data for that media, so later changes run parts of the binding again.
 * bindWarning and bindProgress do nothing when isBoundTo is false for the media passed in. report
 * sends at most one exposure event per folded wrapper, using a shared tracked set.
 */
package app.core;

import android.content.res.Resources;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.tordevio.larkplayer.media.FoldedMediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.concurrent.ConcurrentHashMap;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class MediaItemViewHolder2 extends MediaItemViewHolder implements MediaItemView, Exposable {
    public MediaWrapper media;
    public final ViewStubHolder progressHolder;
    public final ImageView thumbnailView;
    public final ImageView subtitleIcon;
    public final LPTextView sizeView;
    public final LPTextView titleView;
    public final LPImageView warningIcon;

    /**
     * An invalid scan status comes first, so an unscanned file with status 1 still reads as
     * broken. Status 1 maps to the no-permission text and status 2 to the missing safe-box file
     * text. Any other status falls back to the broken-file text.
     */
    public static int statusMessageRes(MediaWrapper mediaWrapper) {
        return !mediaWrapper.isValidScanStatus() ? R.string.broken_file_can_not_play : mediaWrapper.playErrorStatus == 1 ? R.string.no_permission : mediaWrapper.playErrorStatus == 2 ? R.string.safe_box_file_not_exist : R.string.broken_file_can_not_play;
    }

    @Override
    public final void report(AnalyticsEvent analyticsEvent) {
        // Only folded wrappers are reported. Plain media rows send nothing.
        FoldedMediaWrapper foldedMediaWrapper;
        MediaWrapper mediaWrapper2 = this.media;
        if (mediaWrapper2 instanceof FoldedMediaWrapper) {
            foldedMediaWrapper = (FoldedMediaWrapper) mediaWrapper2;
        } else {
            foldedMediaWrapper = null;
        }
        if (foldedMediaWrapper != null) {
            // The wrapper is marked as tracked before the event is built. A second call for the
            // same wrapper, from this holder or any other that uses the default holder, returns
            // here.
            if (SharedHolder.getDefault().isTracked(foldedMediaWrapper)) {
                return;
            }
            SharedHolder.getDefault().markTracked(foldedMediaWrapper);
            MediaWrapper mediaWrapper3 = foldedMediaWrapper.getDelegate();
            String sourceName = mediaWrapper3.getSourceName();
            // A null or empty source name falls back to "videos" as the position_source property.
            String sourceName2 = (sourceName != null && sourceName.length() != 0) ? mediaWrapper3.getSourceName() : "videos";
            FoldedEventParams eventParams = new FoldedEventParams(foldedMediaWrapper, 1);
            AnalyticsEvent event = new AnalyticsEvent();
            event.category = "Exposure";
            event.setAction("collapse_category");
            event.setProperty(sourceName2, "position_source");
            // The params object, built with mode 1, writes its fields into the event before report
            // sends it.
            eventParams.invoke(event);
            event.report();
            SystemUtils.isDebugLoggerEnabled();
        }
    }

    /**
     * Each lookup is checked as non-null, so a layout that lacks one of these ids fails here at
     * construction rather than later during binding.
     */
    public MediaItemViewHolder2(View view) {
        super(view);
        if (view == null) {
            RuntimeChecks.throwParameterIsNull("itemView");
            throw null;
        }
        View findViewById = view.findViewById(R.id.ml_item_thumbnail);
        RuntimeChecks.checkExpressionNotNull(findViewById, "findViewById(...)");
        this.thumbnailView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.ml_item_progress_stub);
        RuntimeChecks.checkExpressionNotNull(findViewById2, "findViewById(...)");
        ViewStub viewStub = (ViewStub) findViewById2;
        ProgressStyle progressStyle = ProgressStyle.INSTANCE;
        // The progress bar starts as a ViewStub wrapped with a style. Its view field stays null
        // until the holder inflates it, which is why bindProgress checks for null.
        ViewStubHolder appStateHolder = new ViewStubHolder();
        appStateHolder.stub = viewStub;
        appStateHolder.style = progressStyle;
        this.progressHolder = appStateHolder;
        View findViewById3 = view.findViewById(R.id.ml_item_title);
        RuntimeChecks.checkExpressionNotNull(findViewById3, "findViewById(...)");
        this.titleView = (LPTextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.ml_item_size);
        RuntimeChecks.checkExpressionNotNull(findViewById4, "findViewById(...)");
        this.sizeView = (LPTextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.ml_item_subtitle);
        RuntimeChecks.checkExpressionNotNull(findViewById5, "findViewById(...)");
        this.subtitleIcon = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.ml_iv_warning);
        RuntimeChecks.checkExpressionNotNull(findViewById6, "findViewById(...)");
        this.warningIcon = (LPImageView) findViewById6;
        setClickListeners(true, new View[]{null});
        setLongClickListeners(new View[]{null});
    }

    @Override
    public final boolean isFolded() {
        return this.media instanceof FoldedMediaWrapper;
    }

    @Override
    public final View getThumbnailView() {
        return this.thumbnailView;
    }

    @Override
    public final void bindMedia(MediaWrapper mediaWrapper) {
        this.media = mediaWrapper;
        // Status 2 installs a click interceptor for this media. Every other status clears it, so a
        // recycled holder does not keep an interceptor from earlier media.
        if (mediaWrapper.playErrorStatus == 2) {
            setClickInterceptor(new OptionResetAction(19, mediaWrapper));
        } else {
            setClickInterceptor(null);
        }
        SystemUtils.loadMediaCover(this.thumbnailView, mediaWrapper, null);
        this.titleView.setText(mediaWrapper.getDisplayTitle());
        ConcurrentHashMap counters = StateHolderRegistry.registry;
        // The live data is looked up by the media's hashCode, and this holder is the lifecycle
        // owner. Each stream (title, duration, error status, position) gets a MediaItemBinder with
        // its own variant number 0 to 3.
        StateHolderRegistry.getCounter(mediaWrapper.hashCode()).titleLiveData.observe(this, new FunctionWrapper(3, new MediaItemBinder(this, mediaWrapper, 0)));
        // This size text is provisional. bindWarning, called below, may replace it with a warning
        // message or a folded item count.
        this.sizeView.setText(ThemeExtensionsKt.formatMediaSize(this.itemView.getContext(), mediaWrapper));
        setClickListeners(true, new View[]{null});
        setLongClickListeners(new View[]{null});
        PlaylistManager playlistManager = PlaylistManager.INSTANCE;
        // 8 is View.GONE and 0 is View.VISIBLE. The icon shows only when the media has subtitles.
        this.subtitleIcon.setVisibility(!PlaylistManager.hasSubtitles(mediaWrapper) ? 8 : 0);
        bindWarning(mediaWrapper);
        StateHolderRegistry.getCounter(mediaWrapper.hashCode()).durationLiveData.observe(this, new FunctionWrapper(3, new MediaItemBinder(this, mediaWrapper, 1)));
        StateHolderRegistry.getCounter(mediaWrapper.hashCode()).playErrorStatusLiveData.observe(this, new FunctionWrapper(3, new MediaItemBinder(this, mediaWrapper, 2)));
        bindProgress(mediaWrapper);
        mediaWrapper.getPositionCache().observe(this, new FunctionWrapper(3, new MediaItemBinder(this, mediaWrapper, 3)));
    }

    public final void bindProgress(MediaWrapper mediaWrapper) {
        if (!isBoundTo(mediaWrapper)) {
            return;
        }
        // Duration and position are both divided by 1000 and truncated to int, so the ratio
        // between them is kept. For example, 3,600,000 and 90,500 become a max of 3600 and a
        // progress of 90.
        int duration = (int) (mediaWrapper.getDuration() / 1000);
        int playbackPosition = (int) (mediaWrapper.getPlaybackPosition() / 1000);
        // Visibility is set before the view is read, so a stub that the holder inflates on showing
        // is in place when progress is applied.
        this.progressHolder.setVisible(VideoUtils.isEligibleForResume(mediaWrapper));
        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) (View) this.progressHolder.view;
        if (linearProgressIndicator != null) {
            linearProgressIndicator.setMax(duration);
            linearProgressIndicator.setProgress(playbackPosition);
        }
    }

    public final void bindWarning(MediaWrapper mediaWrapper) {
        if (!isBoundTo(mediaWrapper)) {
            return;
        }
        // These are the same three cases that statusMessageRes covers. The size line becomes the
        // warning text, and both the size line and the icon take the warn_content color.
        if (!mediaWrapper.isValidScanStatus() || mediaWrapper.playErrorStatus == 1 || mediaWrapper.playErrorStatus == 2) {
            this.sizeView.setText(statusMessageRes(mediaWrapper));
            SparseArray themes = BannerResources.themes;
            this.sizeView.setAttrColor(getContext().getTheme(), com.bratevia.base.R.attr.warn_content);
            this.warningIcon.setVectorFillColor(getContext().getTheme(), com.bratevia.base.R.attr.warn_content);
            this.warningIcon.setVisibility(0);
            return;
        }
        // The normal branch restores the icon, the soft color and the size text, so a recycled row
        // does not keep an earlier warning.
        this.warningIcon.setVisibility(8);
        SparseArray themes = BannerResources.themes;
        this.sizeView.setAttrColor(getContext().getTheme(), com.bratevia.base.R.attr.content_soft);
        this.sizeView.setText(ThemeExtensionsKt.formatMediaSize(this.itemView.getContext(), mediaWrapper));
        // For folded items the size is replaced by a plural count. For example, a count of 3 picks
        // the videos_quantity form for 3 and formats the number into it.
        if (mediaWrapper instanceof FoldedMediaWrapper) {
            Resources resources = getContext().getResources();
            int i = R.plurals.videos_quantity;
            FoldedMediaWrapper foldedMediaWrapper = (FoldedMediaWrapper) mediaWrapper;
            this.sizeView.setText(resources.getQuantityString(i, foldedMediaWrapper.getCount(), Integer.valueOf(foldedMediaWrapper.getCount())));
        }
    }
}
