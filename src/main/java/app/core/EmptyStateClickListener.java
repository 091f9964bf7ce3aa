/*
 * Handles clicks in one of several ways, chosen by an integer action type fixed at construction.
 * Values 0 and 1 show short toasts saying audio or video cannot be played, and 3 posts an event
 * that switches the main tab to recent videos. Every other value opens an information dialog about
 * sites.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.eventbus.MainTabEvent;
import com.tordevio.larkplayer.module.other.scan.AudioScanFilesViewHolder;
import com.tordevio.larkplayer.module.other.scan.VideoScanFilesViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.HomeVideoViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.RecommendSitesViewHolder;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class EmptyStateClickListener implements View.OnClickListener {
    public final int actionType;

    public EmptyStateClickListener(int actionType) {
        // Any value other than 0, 1 or 3, including 2, reaches the dialog branch.
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                int iconRes = AudioScanFilesViewHolder.TYPE_NONE;
                ToastUtils.showShortToast(R.string.unable_play_audio);
                break;
            case 1:
                int videoType = VideoScanFilesViewHolder.viewType;
                ToastUtils.showShortToast(R.string.unable_play_video);
                break;
            case 3:
                int homeType = HomeVideoViewHolder.VIEW_TYPE;
                // The event names the "Video" tab and the "recent_videos" section; the receiver of
                // posted events performs the switch.
                SystemUtils.postParcelableEvent(new MainTabEvent("Video", "recent_videos", null));
                break;
            default:
                int iconRes2 = RecommendSitesViewHolder.DEFAULT_INDEX;
                // The clicked view's context is used to show the dialog with an info title, the
                // sites tips message and a got-it button handled by DialogClickListener4.
                NavigationUtils.showCommonDialogWithResIds(view.getContext(), R.string.info, R.string.sites_info_tips, R.string.got_it, 0, new DialogClickListener4(15), null);
                break;
        }
    }
}
