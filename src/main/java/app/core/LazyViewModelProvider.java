package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyViewModelProvider extends Lambda implements Function0, NoArgFunction {
    public final int index;
    public final OptionPanelController host;

    public LazyViewModelProvider(OptionPanelController panelcontroller, int i) {
        super(0);
        index = i;
        host = panelcontroller;
    }

    @Override
    public final Object invoke() {
        OptionPanelController panelcontroller = host;
        int i = index;
        // Index 0 resets the player state and returns Unit.INSTANCE. Any other index returns the
        // VideoOptionsViewModel looked up for the panel's activity.
        switch (i) {
            case 0:
                panelcontroller.resetPlayerState();
                return Unit.INSTANCE;
            default:
                return (VideoOptionsViewModel) new androidx.lifecycle.ViewModelProvider(panelcontroller.activity).get(VideoOptionsViewModel.class);
        }
    }
}
