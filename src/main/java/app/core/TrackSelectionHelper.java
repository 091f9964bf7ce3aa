/*
 * A playback feature that checks and toggles video for the current playback through the host
 * PlaybackManager, and holds public state flags; only active has a setter here. canSwitchTrack
 * needs a started player with at least one video track. switchTrack acts only while the host is
 * started and playing. It records the choice as flag 1 on the current media, then selects the
 * first video track or deselects video. onEnable and onDisable do nothing.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.alvatix.exoplayer.impl.TrackInfo;

public final class TrackSelectionHelper extends PlaybackFeature {

    public boolean hasVideoTrack;
    public PopupVideoController listener;
    public boolean isLoading;
    public boolean isMuted;
    /** Playback shows video rather than audio only. */
    public boolean videoMode;
    /** Video plays in the popup or the video player right now. */
    public boolean active;
    public boolean launched;
    public boolean switchPending;
    public boolean restoring;
    public boolean handled;
    public boolean pending;
    public boolean singleLoop;
    public ProgressTrack progressTrack;


    public TrackSelectionHelper(PlaybackManager androidViewModel, PlaybackManager controller) {
        super(androidViewModel, controller);
    }

    public final void setValue(boolean active) {
        this.active = active;
    }

    @Override
    public final void onEnable() {

    }

    @Override
    public final void onDisable() {

    }

    public final boolean canSwitchTrack() {
        PlaybackManager controller = (PlaybackManager) this.host;
        // isStarted is checked first, so the player is not queried before the host has started.
        return controller.isStarted() && controller.getPlayerSession().playerHolder.getPlayer().getVideoTrackCount() > 0;
    }

    public final void switchTrack(boolean enable) {
        PlaybackManager controller = (PlaybackManager) host;
        // Unless the host is both started and playing, nothing changes, not even the media flag.
        if (controller.isStarted() && controller.isPlaying()) {
            MediaWrapper mediaWrapper = controller.getCurrentMedia();
            if (mediaWrapper != null) {
                if (enable) {
                    // The flag is set before any track lookup, so it stays set even when there is
                    // no video track to select.
                    mediaWrapper.addFlag(1);
                } else {
                    mediaWrapper.removeFlag(1);
                }
            }
            if (enable) {
                TrackInfo[] videoTracks = controller.getPlayerSession().playerHolder.getPlayer().getVideoTracks();
                KotlinChecks.checkNotNullExpressionValue(videoTracks, "getVideoTracks(...)");
                if (videoTracks.length > 0) {
                    // The first listed video track is picked; with none, no selection is made.
                    controller.getPlayerSession().playerHolder.getPlayer().selectVideoTrack(videoTracks[0].trackId);
                }

            } else {
                // Passing null deselects the video track.
                controller.getPlayerSession().playerHolder.getPlayer().selectVideoTrack(null);

            }
        }
    }

}
