/*
 * Function0 that triggers one seek step on a GestureSeekController. invoke reads the controller's
 * scrollTracker at call time and does nothing when it is null. Otherwise it passes the tracker's
 * presenter to PlayerControlPresenter. Every path returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * index picks the step sent to the owner's scrollTracker presenter: 0 rewinds, any other value
 * fast-forwards.
 */
final public class ReleaseAction2 extends Lambda implements Function0 {
    public final int index;
    public final GestureSeekController owner;

    /**
     * index is fixed at construction, so an instance always seeks in the same direction.
     */
    public ReleaseAction2(GestureSeekController resultPlayCounter, int i) {
        super(0);
        this.index = i;
        this.owner = resultPlayCounter;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        GestureSeekController controller = this.owner;
        // Both outer branches hold the same inner switch, so the inner switch alone decides the
        // action. Any change has to be made in both copies to keep index 0 and the other values
        // consistent.
        switch (this.index) {
            case 0:
                switch (this.index) {
                    case 0: {
                        // scrollTracker is read on each call and not stored, so clearing it on the
                        // controller turns later invocations into no-ops.
                        PlayerControlListener2 tracker = controller.scrollTracker;
                        if (tracker != null) {
                            PlayerControlPresenter.rewind(tracker.presenter);
                        }
                        break;
                    }
                    default: {
                        PlayerControlListener2 tracker = controller.scrollTracker;
                        if (tracker != null) {
                            PlayerControlPresenter.fastForward(tracker.presenter);
                        }
                        break;
                    }
                }
                return unit;
            default:
                switch (this.index) {
                    case 0: {
                        PlayerControlListener2 tracker = controller.scrollTracker;
                        if (tracker != null) {
                            PlayerControlPresenter.rewind(tracker.presenter);
                        }
                        break;
                    }
                    default: {
                        PlayerControlListener2 tracker = controller.scrollTracker;
                        if (tracker != null) {
                            PlayerControlPresenter.fastForward(tracker.presenter);
                        }
                        break;
                    }
                }
                return unit;
        }
    }
}
