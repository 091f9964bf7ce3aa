package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The speed sheet closed: tells the listener the playback speed as it stands, not chosen by the user. */
public final class SpeedDismissCallback extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final SpeedChangeListener listener;

    public SpeedDismissCallback(int kind, SpeedChangeListener listener) {
        super(0);
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Unit invoke() {
        this.listener.onPlaySpeedChanged(PlaybackManager2.getPlaybackSpeed(), false);
        return Unit.INSTANCE;
    }
}
