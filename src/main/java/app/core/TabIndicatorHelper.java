package app.core;

import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps a tab layout's selected-tab indicator as a layer drawable whose first layer is inset on
 * both sides; titles that are long get a wider inset.
 */
public final class TabIndicatorHelper {
    public final TabLayout tabLayout;
    public LayerDrawable indicatorDrawable;
    public final int longTitleInset;

    public TabIndicatorHelper(TabLayout tabLayout, LayerDrawable indicatorDrawable, int longTitleInset) {
        this.tabLayout = tabLayout;
        this.indicatorDrawable = indicatorDrawable;
        this.longTitleInset = longTitleInset;
    }

    /** The title view inside the tab's view, or null when the tab shows none. */
    public static AppCompatTextView getTabTextView(TabLayout.Tab tab) {
        ViewGroup tabView = tab.view;
        if (tabView == null) {
            return null;
        }
        for (int i = 0; i < tabView.getChildCount(); i++) {
            View child = tabView.getChildAt(i);
            if (child instanceof AppCompatTextView) {
                return (AppCompatTextView) child;
            }
        }
        return null;
    }

    public final void updateIndicator(int inset, LayerDrawable indicator, boolean redraw) {
        indicator.setLayerInset(0, inset, 0, inset, 0);
        this.indicatorDrawable = indicator;
        this.tabLayout.setSelectedTabIndicator(indicator);
        if (redraw) {
            this.tabLayout.invalidate();
        }
    }
}
