package app.core;

import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.SubtitleView;

/**
 * A BasePlayerView's video and text listener: the video size sets the frame's aspect ratio and is
 * kept for the display modes, and subtitle cues go to the subtitle view.
 */
public final class ListenerSetter implements androidx.media3.common.Player.Listener {
    public final AspectRatioFrameLayout videoFrame;
    public final SubtitleView subtitleView;
    public RendererListener rendererListener;
    public int videoWidth;
    public int videoHeight;

    public ListenerSetter(AspectRatioFrameLayout videoFrame, SubtitleView subtitleView) {
        this.videoFrame = videoFrame;
        this.subtitleView = subtitleView;
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        this.videoWidth = videoSize.width;
        this.videoHeight = videoSize.height;
        // An unknown size (0) leaves the current ratio in place.
        if (videoSize.width != 0 && videoSize.height != 0) {
            this.videoFrame.setAspectRatio(videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height);
        }
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        this.subtitleView.setCues(cueGroup.cues);
    }
}
