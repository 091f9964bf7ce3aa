/*
 * Zero-argument Kotlin function that sets the player's MediaPlayer to the same volume on the left
 * and right channels, then returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import android.media.MediaPlayer;

public final class SetVolumeAction extends Lambda implements NoArgFunction {
    public final float volume;
    public final MainPlayer player;

    public SetVolumeAction(float volume, MainPlayer player) {
        super(0);
        this.volume = volume;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        // mediaPlayer must be non-null by the time this runs, or invoke throws.
        MediaPlayer mediaPlayer = this.player.mediaPlayer;
        float level = volume;
        mediaPlayer.setVolume(level, level);
        return Unit.INSTANCE;
    }
}
