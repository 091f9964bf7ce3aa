package app.core;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarAccess;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonAccess;

public final class FabTranslationListener extends FloatingActionButton.OnVisibilityChangedListener
{
    public final BottomAppBar bottomAppBar;
    public final int offset;

    public FabTranslationListener(final BottomAppBar bottomAppBar, final int offset) {
        super();
        this.bottomAppBar = bottomAppBar;
        this.offset = offset;
    }

    /**
     * Once the fab is hidden it moves to the bar's place for the stored alignment mode and shows
     * again; the callback bound to this listener ends the move.
     */
    @Override
    public final void onHidden(final FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(BottomAppBarAccess.getFabTranslationX(this.bottomAppBar, this.offset));
        FloatingActionButtonAccess.show(floatingActionButton, new FabVisibilityCallback(this), true);
    }
}
