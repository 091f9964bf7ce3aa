/*
 * Applies one timed-text change to the MainPlayer's MediaPlayer, but only while the player is
 * marked prepared. It then reads the track list and either selects the last timed-text track or
 * deselects them all.
 */
package app.core;

import android.media.MediaPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs one of the player's timed-text track actions, selected by {@code kind}: 3 selects the last
 * timed-text track (the one just added), 4 deselects every selected timed-text track.
 */
public final class PlayerAction extends Lambda implements Function0 {
    public final int kind;
    public final MainPlayer player;

    public PlayerAction(int kind, MainPlayer player) {
        super(0);
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        MediaPlayer mediaPlayer = this.player.mediaPlayer;
        // MediaPlayer allows getTrackInfo and track selection only after it is prepared, so an
        // unprepared player is left alone.
        if (!this.player.prepared) {
            return Unit.INSTANCE;
        }
        MediaPlayer.TrackInfo[] tracks = mediaPlayer.getTrackInfo();
        if (this.kind == 3) {
            // Scanning from the end finds the last timed-text track. For tracks [audio, text,
            // text], index 2 is selected.
            for (int i = tracks.length - 1; i >= 0; i--) {
                if (tracks[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                    mediaPlayer.selectTrack(i);
                    break;
                }
            }
        } else {
            // Every kind other than 3 lands here.
            for (int i = 0; i < tracks.length; i++) {
                if (tracks[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                    mediaPlayer.deselectTrack(i);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
