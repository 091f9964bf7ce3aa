package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument callbacks chosen by kind: 5 expands the mini player slot when the audio detail
 * opens, 22 closes the option popup once a playlist row was picked.
 */
public final class SwitchTask extends Lambda<Unit> implements Function0<Unit>, VoidCallback {
    public final int kind;
    public final Object target;

    public SwitchTask(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 5:
                MiniPlayerController.setExpanded((MiniPlayerController) this.target, true);
                break;
            case 22:
                ((OptionPanelController) this.target).getPlayerViewModel().setOptionInfo(null);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void call() {
        invoke();
    }
}
