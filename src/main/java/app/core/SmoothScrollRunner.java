package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class SmoothScrollRunner implements Runnable {
    public final int mode;
    public final LinearLayoutManager layoutManager;
    public final CenteredSmoothScroller smoothScroller;

    public SmoothScrollRunner(CenteredSmoothScroller centeredSmoothScroller, LinearLayoutManager linearLayoutManager) {
        this.mode = 0;
        this.smoothScroller = centeredSmoothScroller;
        this.layoutManager = linearLayoutManager;
    }

    public SmoothScrollRunner(LinearLayoutManager linearLayoutManager, CenteredSmoothScroller centeredSmoothScroller) {
        this.mode = 1;
        this.layoutManager = linearLayoutManager;
        this.smoothScroller = centeredSmoothScroller;
    }

    @Override
    public final void run() {
        // A null field fails through NullChecks under its captured name before any scrolling; mode
        // 0 checks the scroller first, while mode 1 checks the layout manager first.
        final int mode = this.mode;
        final CenteredSmoothScroller smoothScroller = this.smoothScroller;
        final LinearLayoutManager layoutManager = this.layoutManager;
        switch (mode) {
            default: {
                if (layoutManager == null) {
                    NullChecks.throwParameterIsNullException("$this_run");
                    throw null;
                }
                if (smoothScroller != null) {
                    layoutManager.startSmoothScroll(smoothScroller);
                    return;
                }
                NullChecks.throwParameterIsNullException("$smoothScroller");
                throw null;
            }
            case 0: {
                if (smoothScroller == null) {
                    NullChecks.throwParameterIsNullException("$smoothScroller");
                    throw null;
                }
                if (layoutManager == null) {
                    NullChecks.throwParameterIsNullException("$this_run");
                    throw null;
                }
                // This changes the shared scroller object, so the value stays set for any later
                // run that uses the same instance.
                smoothScroller.millisecondsPerInch = 500.0f;
                layoutManager.startSmoothScroll(smoothScroller);
            }
        }
    }
}
