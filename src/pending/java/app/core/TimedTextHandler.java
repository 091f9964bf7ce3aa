package app.core;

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
        // A null owner throws before any caption changes.
        if (player == null) {
            RuntimeChecks.throwParameterIsNull("this$0");
            throw null;
        }
        timedText.getText();
        Objects.toString(timedText.getBounds());
        CaptionCue captionCue = new CaptionCue(timedText.getText(), null, null, null, -3.4028235E38f, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38f, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, false, -16777216, Integer.MIN_VALUE, 0.0f);
        // Each timed-text event replaces the whole caption list with one cue, then asks the player
        // to redraw.
        player.captions = new ListHolder(ListUtils.listOf(new CaptionCue[]{captionCue}));
        player.refreshCaptions();
    }
}
