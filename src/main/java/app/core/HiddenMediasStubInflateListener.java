package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.tordevio.larkplayer.module.other.scan.HiddenMediasFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Fills the empty view of the hidden media screen when its stub is inflated: the video or music
 * picture and text, placed at the same height as the scan filter screen's.
 */
public final class HiddenMediasStubInflateListener implements ViewStub.OnInflateListener {
    public final HiddenMediasFragment fragment;
    public final boolean isVideo;

    public HiddenMediasStubInflateListener(HiddenMediasFragment fragment, boolean isVideo) {
        this.fragment = fragment;
        this.isVideo = isVideo;
    }

    @Override
    public final void onInflate(ViewStub stub, View view) {
        HiddenMediasFragment fragment = this.fragment;
        view.setVisibility(View.VISIBLE);
        View root = fragment.binding.getRoot();
        // Worked out once per fragment, as a fraction of the root height.
        if (fragment.getCachedAlpha() == null && root.getHeight() > 0) {
            float offset = (root.getHeight() - LazyFactory2.dpToPx(244.0F, view.getContext())) / 2.0F;
            fragment.setCachedAlpha(offset / root.getHeight());
        }
        Guideline guideline = view.findViewById(R.id.guide);
        if (guideline != null) {
            Float alpha = fragment.getCachedAlpha();
            guideline.setGuidelinePercent(alpha != null ? alpha.floatValue() : 0.4F);
        }
        ImageView tipsImage = view.findViewById(R.id.iv_tips_image);
        if (tipsImage != null) {
            tipsImage.setVisibility(View.VISIBLE);
            tipsImage.setImageResource(this.isVideo ? R.drawable.pic_video_empty : R.drawable.pic_music_empty);
        }
        TextView tips = view.findViewById(R.id.tv_tips_content);
        if (tips != null) {
            Context context = fragment.getContext();
            tips.setText(context != null ? context.getText(this.isVideo ? R.string.no_videos_yet : R.string.no_songs_yet) : null);
        }
    }
}
