package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The speed sheet's choice: tells the listener the playback speed now set, chosen by the user when selected is true. */
public final class SpeedSelectCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final SpeedChangeListener listener;

    public SpeedSelectCallback(int kind, SpeedChangeListener listener) {
        super(1);
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Unit invoke(Object selected) {
        this.listener.onPlaySpeedChanged(PlaybackManager2.getPlaybackSpeed(), Boolean.TRUE.equals(selected));
        return Unit.INSTANCE;
    }
}
