/*
 * Routes clicks on a play-mode control to callbacks that the PlayModeView exposes. The listener
 * holds no state beyond the mode and the view fixed at construction.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.PlayModeView;

/**
 * Mode 0 forwards clicks to the view's playClick callback; any other mode forwards them to
 * shuffleClick.
 */
public final class PlayModeClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayModeView view;

    public PlayModeClickListener(PlayModeView playModeView, int i) {
        this.mode = i;
        this.view = playModeView;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.mode) {
            case 0:
                PlayModeView playModeView = this.view;
                // A null view reaches throwNullArgument with the name this$0, and the following
                // throw null means the call never returns normally. A null callback leaves the
                // click without effect.
                if (playModeView != null) {
                    kotlin.jvm.functions.Function0 function0 = playModeView.getPlayClick();
                    if (function0 != null) {
                        function0.invoke();
                        return;
                    }
                    return;
                }
                RuntimeHelpers.throwNullArgument("this$0");
                throw null;
            default:
                // Every mode other than 0 lands here, so any non-zero value behaves as shuffle.
                PlayModeView playModeView2 = this.view;
                if (playModeView2 != null) {
                    kotlin.jvm.functions.Function0 function02 = playModeView2.getShuffleClick();
                    if (function02 != null) {
                        function02.invoke();
                        return;
                    }
                    return;
                }
                RuntimeHelpers.throwNullArgument("this$0");
                throw null;
        }
    }
}
