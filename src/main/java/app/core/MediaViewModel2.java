/*
 * A view model that keeps the current media and exposes three ErrorHandler holders: playbackState,
 * mediaSelected and mediaChanged. setCurrentMedia ignores null and signals mediaChanged with TRUE
 * only when the media differs from the stored one. selectMedia rejects null and pushes the media
 * into mediaSelected.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

public final class MediaViewModel2 extends ResourceCache {
    public final ErrorHandler playbackState;
    public MediaWrapper currentMedia;
    public final ErrorHandler mediaSelected;
    public final ErrorHandler mediaChanged;

    public MediaViewModel2() {
        new ErrorHandler();
        this.playbackState = new ErrorHandler();
        this.mediaSelected = new ErrorHandler();
        this.mediaChanged = new ErrorHandler();
    }

    public final ErrorHandler getPlaybackState() {
        return this.playbackState;
    }

    public final ErrorHandler getMediaSelected() {
        return this.mediaSelected;
    }

    public final void setCurrentMedia(MediaWrapper mediaWrapper) {
        if (mediaWrapper == null) {
            return;
        }
        // Setting a media equal to the stored one sends no second signal and leaves the stored
        // reference as it was.
        if (!KotlinChecks.areEqual(mediaWrapper, this.currentMedia)) {
            this.currentMedia = mediaWrapper;
            this.mediaChanged.setValue(Boolean.TRUE);
        }
    }

    public final void selectMedia(MediaWrapper mediaWrapper) {
        if (mediaWrapper == null) {
            KotlinChecks.throwParameterIsNullException("media");
            throw null;
        }
        this.mediaSelected.setValue(mediaWrapper);
    }

    @Override
    public final void onCleared() {

    }
}
