package app.core;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * A tap on a custom tab view selects the tab kept in the view's tag.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int kind;
    public final TabViewHelper helper;

    public TabClickListener(int kind, TabViewHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof TabLayout.Tab) {
            ((TabLayout.Tab) tag).select();
        }
    }
}
