/*
 * Forwards MediaPlayer video size changes to a MainPlayer. It stores the new size as a media3
 * VideoSize and then calls updateVideoSize.
 */
package app.core;

import androidx.media3.common.VideoSize;
import android.media.MediaPlayer;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final MainPlayer owner;

    public VideoSizeListener(MainPlayer mainPlayer) {
        this.owner = mainPlayer;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        MainPlayer mainPlayer = this.owner;
        if (mainPlayer == null) {
            Checks.throwParameterIsNull("this$0");
            throw null;
        }
        // The size is read from the MediaPlayer, not from the callback arguments i and i2.
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        // A width or height of 0 means no known size yet, so it is ignored and the previous size
        // is kept.
        if (videoWidth != 0 && videoHeight != 0) {
            mainPlayer.videoSize = new VideoSize(videoWidth, videoHeight);
            mainPlayer.updateVideoSize();
        }
    }
}
