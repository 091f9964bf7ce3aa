package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A two-argument callback chosen by kind. Kind 1 runs the video player's action once the playing
 * video was deleted, whatever media and position the deletion reports.
 */
public final class ActionCallback extends Lambda implements Function2 {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        super(2);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (this.kind == 1) {
            ((VideoPlayerAction) this.target).invoke();
        }
        return Unit.INSTANCE;
    }
}
