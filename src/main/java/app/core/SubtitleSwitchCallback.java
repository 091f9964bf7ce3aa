package app.core;

import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent;

/**
 * Confirm actions of the subtitle panel, chosen by kind. Kind 2 answers "switch subtitles on and
 * use this one": it switches subtitles on and loads the picked track, when the row has one.
 */
public final class SubtitleSwitchCallback implements NoArgFunction {
    public final int kind;
    public final OptionPanelController controller;
    public final OptionContent content;
    public final SubtitleTrack track;

    public SubtitleSwitchCallback(int kind, OptionPanelController controller, OptionContent content, SubtitleTrack track) {
        this.kind = kind;
        this.controller = controller;
        this.content = content;
        this.track = track;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 2) {
            BaseVideoPlayerFragment fragment = (BaseVideoPlayerFragment) this.controller.operation;
            VideoPlayerViewModel viewModel = fragment.playerViewModel;
            if (viewModel != null) {
                viewModel.subtitleSwitch.setValue(Boolean.TRUE);
            }
            if (this.track != null) {
                fragment.loadMediaSource(this.track);
            }
            this.controller.applyPendingUpdates();
        }
        return kotlin.Unit.INSTANCE;
    }
}
