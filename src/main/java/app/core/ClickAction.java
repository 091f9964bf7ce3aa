package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;

/**
 * Clicks of the video control overlay. Kind 0 is the back button of the header, 1 the play/pause
 * button, 2 and 3 the orientation buttons of the landscape and portrait secondary controls.
 */
public final class ClickAction implements View.OnClickListener {
    public final PlayerControlPresenter presenter;
    public final int kind;

    public ClickAction(PlayerControlPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PlayerControlPresenter presenter = this.presenter;
        switch (this.kind) {
            case 0:
                presenter.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                if (PlaybackManager2.isPlaying()) {
                    PlaybackManager2.pause();
                } else {
                    PlaybackManager2.resume();
                }
                return;
            default:
                FragmentCallback operation = presenter.getOperation();
                if (operation instanceof BaseVideoPlayerFragment) {
                    ((BaseVideoPlayerFragment) operation).toggleScreenOrientation();
                }
        }
    }
}
