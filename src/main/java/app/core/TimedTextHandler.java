/*
 * Turns MediaPlayer timed-text events into caption cues on a MainPlayer and asks the player to
 * refresh after each event.
 */
package app.core;

import androidx.media3.common.text.Cue;

import android.media.MediaPlayer;
import android.media.TimedText;

import java.util.Objects;

public final class TimedTextHandler implements MediaPlayer.OnTimedTextListener {
    public final MainPlayer owner;

    public TimedTextHandler(MainPlayer mainPlayer) {
        this.owner = mainPlayer;
    }

    @Override
    public final void onTimedText(MediaPlayer mediaPlayer, TimedText timedText) {
        final MainPlayer player = this.owner;
        // owner is checked on every event; a null owner throws through RuntimeChecks.
        if (player == null) {
            RuntimeChecks.throwParameterIsNull("this$0");
            throw null;
        }
        // A null TimedText clears the captions by installing an empty cue list.
        if (timedText == null) {
            player.captions = new ListHolder(ListUtils.listOf(new Cue[0]));
            player.refreshCaptions();
            return;
        }
        timedText.getText();
        Objects.toString(timedText.getBounds());
        // The cue carries only the text; its position fields keep the Cue.Builder defaults.
        Cue captionCue = new Cue.Builder().setText(timedText.getText()).build();
        // Each non-null timed-text event replaces the whole caption list with one cue, then asks the player
        // to redraw.
        player.captions = new ListHolder(ListUtils.listOf(new Cue[]{captionCue}));
        player.refreshCaptions();
    }
}
