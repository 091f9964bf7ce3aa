package app.core;

import com.tordevio.larkplayer.feature.windowmode.PlayPosView;

import kotlin.Unit;

/**
 * Initializers of the window mode's lazies: kind 0 builds the play position view on the
 * application context; kind 1 is the preload lazy, which builds nothing.
 */
public final class EditListWrapper implements NoArgFunction {
    public static final EditListWrapper PLAY_POS_VIEW = new EditListWrapper(0);
    public static final EditListWrapper PRELOAD = new EditListWrapper(1);

    public final int kind;

    public EditListWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new PlayPosView(AppGlobals.appContext);
            default:
                return Unit.INSTANCE;
        }
    }
}
