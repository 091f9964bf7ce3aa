package app.core;

import android.view.View;

import com.tordevio.larkplayer.main.MiniBarAnimConfig;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Next (kind 0) and previous (kind 1) buttons of the player's detail page. With the bar animation
 * on, the cover carousel slides to the neighbour, which then plays; otherwise the track changes
 * at once.
 */
public final class CarouselButtonListener implements View.OnClickListener {
    public final AudioCarouselController controller;
    public final int kind;

    public CarouselButtonListener(AudioCarouselController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DebugLog.lastActionTime = System.currentTimeMillis();
        if (MiniBarAnimConfig.Companion.getEnableMinibarAnim()) {
            this.controller.startTransition(this.kind == 0 ? R.id.carousel_next : R.id.carousel_previous);
        } else if (this.kind == 0) {
            PlaybackManager2.next("play_detail", true);
        } else {
            PlaybackManager2.previous("play_detail");
        }
    }
}
