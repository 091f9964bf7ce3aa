package app.core;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslationListener extends FontCallback
{
    public final BottomAppBar bottomAppBar;
    public final int offset;

    public FabTranslationListener(final BottomAppBar bottomAppBar, final int offset) {
        super();
        this.bottomAppBar = bottomAppBar;
        this.offset = offset;
    }

    /**
     * The translation comes from the bar for the stored offset. The follow-up call receives a
     * callback bound to this listener.
     */
    @Override
    public final void applyToButton(final FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(this.bottomAppBar.w(this.offset));
        floatingActionButton.m(new FabVisibilityCallback(this), true);
    }
}
