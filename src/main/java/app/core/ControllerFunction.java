package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The mini player slot's callbacks, chosen by kind: 0 expands the slot when the detail panel
 * shows, 1 gives the expanded height (the whole container), 2 attaches the player once the slot
 * view is ready, 3 shows or hides the slot with the mini bar.
 */
public final class ControllerFunction extends Lambda implements Function0, Function1, NoArgFunction {
    public final MiniPlayerController controller;
    public final int kind;

    public ControllerFunction(MiniPlayerController controller, int kind) {
        super(kind < 2 ? 0 : 1);
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 1) {
            return this.controller.container.getHeight();
        }
        MiniPlayerController.setExpanded(this.controller, true);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1) {
        if (this.kind == 2) {
            MiniPlayerController.attachPlayerFragment(this.controller);
        } else {
            this.controller.getContainerView().setVisibility(((Boolean) p1).booleanValue() ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}
