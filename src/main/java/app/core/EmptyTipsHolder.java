/*
 * View holder for the row shown when the video list is empty. The constructor fills in a picture,
 * a tip text and an operation button whose click goes to ClickDispatcher2 with kind 2 and this
 * holder.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Row shown when the video list is empty: a picture, a tip, and a button that opens the scan
 * folder settings.
 */
public final class EmptyTipsHolder extends MediaViewHolder {
    public final String source;

    public EmptyTipsHolder(View view, String source) {
        super(view);
        this.source = source;
        ImageView imageView = view.findViewById(R.id.iv_tips_image);
        // Each view may be missing from the inflated layout. The null checks let the holder work
        // with such layouts and leave the missing parts untouched.
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.pic_video_empty);
        }
        TextView tipsView = view.findViewById(R.id.tv_tips_content);
        if (tipsView != null) {
            tipsView.setText(R.string.no_videos_yet);
        }
        TextView button = view.findViewById(R.id.btn_operation);
        if (button != null) {
            // The button is made visible before it gets its text and listener, so the row shows
            // its action.
            button.setVisibility(View.VISIBLE);
            button.setText(R.string.manage_your_scan_lists);
            button.setOnClickListener(new ClickDispatcher2(2, this));
        }
    }
}
