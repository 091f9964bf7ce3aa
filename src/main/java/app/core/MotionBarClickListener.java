/*
 * One click handler shared by several controls of the motion audio player. The mode, fixed at
 * construction, picks the action: 0 starts a carousel transition, 1 stops playback and calls the
 * constraint-set updater, 2 starts playback, 3 opens a menu sheet for the current media, and 4
 * scrolls the playing list to the current item. Any other value lets the title wrap and jumps to
 * the playing-list state. Each action works on the fragment given at construction.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.motion.widget.LPMotionLayout;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;
import com.tordevio.v4.gui.fragment.MotionPlayingListFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class MotionBarClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 have their own cases, and every other value takes the default branch.
     */
    public final int mode;
    public final MotionAudioPlayerFragment fragment;

    public MotionBarClickListener(MotionAudioPlayerFragment motionAudioPlayerFragment, int i) {
        this.mode = i;
        this.fragment = motionAudioPlayerFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = this.mode;
        MotionAudioPlayerFragment motionAudioPlayerFragment = this.fragment;
        switch (i) {
            case 0:
                Integer num = MotionAudioPlayerFragment.cachedLayoutWidth;
                DebugLog.lastActionTime = System.currentTimeMillis();
                ConscryptPlatform2.getInstance().tag = motionAudioPlayerFragment.getPlayerSource();
                AudioCarouselController audioCarouselController = motionAudioPlayerFragment.getWaveformController();
                // With no controller, no transition runs, but the action time and tag above have
                // already been updated.
                if (audioCarouselController != null) {
                    audioCarouselController.startTransition(R.id.carousel_next_mini);
                    return;
                }
                return;
            case 1:
                Integer num2 = MotionAudioPlayerFragment.cachedLayoutWidth;
                // The close event is logged and DebugLog reset before stopping. An exception from
                // stopPlayback is reported instead of thrown, so the updater below still runs.
                Analytics.logEvent("minibar_close_click");
                DebugLog.reset();
                try {
                    PlaybackManager2.getService("stopPlayback").stopPlayback();
                } catch (Exception e) {
                    PlaybackManager2.reportError(e);
                }
                OneArgFunction oneArgFunction = motionAudioPlayerFragment.getConstraintSetUpdater();
                if (oneArgFunction != null) {
                    // Runs after the stop attempt whether it failed or not. It is skipped only
                    // when the fragment has no updater.
                    oneArgFunction.invoke(Boolean.TRUE);
                    return;
                }
                return;
            case 2:
                Integer num3 = MotionAudioPlayerFragment.cachedLayoutWidth;
                motionAudioPlayerFragment.startPlayback();
                return;
            case 3:
                Integer num4 = MotionAudioPlayerFragment.cachedLayoutWidth;
                LPMotionLayout lPMotionLayout = motionAudioPlayerFragment.motionLayout;
                // The click is ignored while ChartDataRef.isTransitioning reports true for the
                // fragment's motion layout.
                if (ChartDataRef.isTransitioning(lPMotionLayout)) {
                    return;
                }
                Context context = motionAudioPlayerFragment.getContext();
                // The sheet needs an AppCompatActivity, so a context of another type, or a null
                // context, ends the click here.
                AppCompatActivity appCompatActivity = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
                if (appCompatActivity == null) {
                    return;
                }
                MediaWrapper g = PlaybackManager2.getCurrentMedia();
                if (g != null) {
                    // The sheet is built for the media current at click time and stored on the
                    // fragment before it is shown. The menu event is reported only after
                    // showSheet. With no current media, nothing is shown or reported.
                    PlayerSheetController playerSheetController = new PlayerSheetController(appCompatActivity, g);
                    playerSheetController.settingsProvider = new MotionPlayerAction(motionAudioPlayerFragment, 2);
                    motionAudioPlayerFragment.setPlayerStateHolder(playerSheetController);
                    playerSheetController.showSheet();
                    PlaybackReporter2.reportMediaEvent(g, "click_media_menu", motionAudioPlayerFragment.getOperationSource());
                    return;
                }
                return;
            case 4:
                Integer num5 = MotionAudioPlayerFragment.cachedLayoutWidth;
                MediaWrapper g2 = PlaybackManager2.getCurrentMedia();
                if (g2 != null) {
                    // The locate event is reported only when there is current media, but the
                    // scroll below runs either way.
                    PlaybackReporter2.reportMediaEvent(g2, "click_locate_in_queue", motionAudioPlayerFragment.getOperationSource());
                }
                MotionPlayingListFragment a = motionAudioPlayerFragment.getStateTracker().getPlayingList();
                if (a != null) {
                    a.scrollToPlayingItem();
                    return;
                }
                return;
            default:
                Integer num6 = MotionAudioPlayerFragment.cachedLayoutWidth;
                // Only when AppUtils2.isWideScreen returns false may the title wrap to two lines.
                // On wide screens it is left as it is.
                if (!AppUtils2.isWideScreen()) {
                    TextView textView = motionAudioPlayerFragment.getTitleView();
                    if (textView != null) {
                        textView.setSingleLine(false);
                        textView.setMaxLines(2);
                    }
                }
                LPMotionLayout lPMotionLayout2 = motionAudioPlayerFragment.motionLayout;
                // Runs for every screen width, after any title change.
                NavigationUtils.jumpMotionIfIdle(R.id.audio_playing_list_state, lPMotionLayout2);
                return;
        }
    }
}
