/*
 * AppBarLayout behavior that lets the bar respond to nested scrolls and touches only when the
 * attached RecyclerView has more content than fits. Both overrides compare the list's full
 * vertical scroll range with the list height minus the bar height, and hand over to the default
 * AppBarLayout.Behavior only when the content is larger. The constructor subscribes an offset
 * listener built from this behavior to the bar.
 */
package com.tordevio.larkplayer.gui.behavior;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.core.AppBarOffsetListener3;
import app.core.PanelState;

/**
 * Lets the AppBarLayout react to nested scrolls and touches only when the list content
 * is taller than the space left below the bar; nested scrolls are also accepted
 * while the bar is collapsed.
 */

public class RecyclerViewScrollableBehavior extends AppBarLayout.Behavior {
    public final RecyclerView recyclerView;
    public final AppBarLayout appBarLayout;
    /**
     * Read only by onStartNestedScroll; a COLLAPSED value lets nested scrolling start even when
     * the content fits.
     */
    public PanelState scrollState;

    public RecyclerViewScrollableBehavior(AppBarLayout appBarLayout, RecyclerView recyclerView) {
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener3(this));
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child,
                     View directTargetChild, View target, int axes, int type) {
        int scrollRange = recyclerView.computeVerticalScrollRange();
        // For example, a list height of 1000 and a bar height of 200 leave 800: a scroll range of
        // 900 exceeds it and goes to the default behavior, while 600 does not.
        int availableScrollRange = recyclerView.getHeight() - (appBarLayout != null
                ? appBarLayout.getHeight()
                : 0);

        // When neither condition holds, the bar declines the nested scroll and stays where it is.
        return scrollRange > availableScrollRange || scrollState == PanelState.COLLAPSED ? super.onStartNestedScroll(parent, child,
                directTargetChild, target, axes, type)
                : false;
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent,
                     AppBarLayout child, MotionEvent ev) {
        int scrollRange = recyclerView.computeVerticalScrollRange();
        int availableScrollRange = recyclerView.getHeight() - (appBarLayout != null
                ? appBarLayout.getHeight()
                : 0);
        // Unlike the nested-scroll check, this does not consult scrollState, so a collapsed bar
        // with short content still ignores touches.
        return (scrollRange > availableScrollRange) ? super.onInterceptTouchEvent(parent, child, ev) : false;
    }
}
