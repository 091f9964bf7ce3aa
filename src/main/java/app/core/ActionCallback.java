package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A two-argument callback chosen by kind. Kind 0 is a save-playlist dialog's helper: it passes the
 * action and playlist name on to the wrapped callback. Kind 1 runs the video player's action once
 * the playing video was deleted, whatever media and position the deletion reports.
 */
public final class ActionCallback extends Lambda implements Function2, PlaylistSaveListener {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        super(2);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void invoke(String action, String playlistName) {
        invoke((Object) action, (Object) playlistName);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (this.kind == 0) {
            ((Function2) this.target).invoke(p1, p2);
        }
        if (this.kind == 1) {
            ((VideoPlayerAction) this.target).invoke();
        }
        return Unit.INSTANCE;
    }
}
