/*
 * Maps an AppBarLayout's vertical offset to a PanelState and copies that state into the behavior's
 * scrollState only when it changes.
 */
package app.core;

import com.tordevio.larkplayer.gui.behavior.RecyclerViewScrollableBehavior;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener3 implements AppBarLayout.OnOffsetChangedListener {
    public final RecyclerViewScrollableBehavior behavior;
    public PanelState state = PanelState.IDLE;

    public AppBarOffsetListener3(RecyclerViewScrollableBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        RecyclerViewScrollableBehavior recyclerViewScrollableBehavior = this.behavior;
        // An offset of 0 is EXPANDED, an absolute offset at or past the total scroll range is
        // COLLAPSED, and anything in between is IDLE; with a range of 200, -200 gives COLLAPSED
        // and -80 gives IDLE.
        PanelState panelState = verticalOffset == 0 ? PanelState.EXPANDED : Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? PanelState.COLLAPSED : PanelState.IDLE;
        // Comparing with the last state keeps scroll steps that stay in one state from rewriting
        // scrollState each time.
        if (this.state != panelState) {
            recyclerViewScrollableBehavior.scrollState = panelState;
        }
        this.state = panelState;
    }
}
