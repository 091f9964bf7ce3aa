/*
 * Zero-argument lambda that seeks the player's mediaPlayer to a stored position when invoked. The
 * long position is narrowed to int, so values above Integer.MAX_VALUE do not survive the cast.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SeekTask extends Lambda implements NoArgFunction {

    public final MainPlayer player;
    public final long position;

    public SeekTask(MainPlayer player, long position) {
        super(0);
        this.player = player;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        this.player.mediaPlayer.seekTo((int) this.position);
        return Unit.INSTANCE;
    }
}
