/*
 * Routes a View click to one of four actions chosen by eventType, and casts target to the type
 * that action needs. The actions are: selecting a tab and resizing its indicator, forwarding a
 * media item click, calling NavigationUtils.openScanFolders with "videos", or sending a back press
 * to the fragment's activity. One class serves all these listeners, so a target of the wrong type
 * for the chosen eventType fails with a ClassCastException at click time.
 */
package app.core;

import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.tordevio.v4.gui.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

public final class ClickDispatcher2 implements android.view.View.OnClickListener {
    public final Object target;
    public final int eventType;

    public ClickDispatcher2(int eventType, Object target) {
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.eventType) {
            case 0: {
                TabIndicatorHelper helper = (TabIndicatorHelper) this.target;
                Object tag = view.getTag();
                // A tag that isn't a TabLayout.Tab counts as absent, so the click then does
                // nothing.
                if (tag instanceof TabLayout.Tab) {
                } else {
                    tag = null;
                }

                TabLayout.Tab tab = (TabLayout.Tab) tag;
                if (tab != null) {
                    tab.select();
                    LayerDrawable indicator = helper.indicatorDrawable;
                    if (indicator != null) {
                        AppCompatTextView titleView = TabIndicatorHelper.getTabTextView(tab);
                        CharSequence text;
                        int inset;
                        // Titles of four or more characters get the helper's longTitleInset, and
                        // shorter or missing titles get 0. For example, "Home" (4) gets the inset
                        // and "Top" (3) gets 0.
                        if (titleView != null && (text = titleView.getText()) != null && text.length() >= 4) {
                            inset = helper.longTitleInset;
                        } else {
                            inset = 0;
                        }
                        helper.updateIndicator(inset, indicator, false);
                    }
                }

                return;
            }
            case 1: {
                MediaViewHolder holder = (MediaViewHolder) this.target;
                kotlin.jvm.functions.Function0 interceptor = holder.clickInterceptor;
                // An interceptor, when set, takes the click instead of onViewClick. The boolean
                // tells onViewClick whether the root itemView or a child view was clicked.
                if (interceptor != null) {
                    interceptor.invoke();
                } else {
                    TripleCallback viewClick = holder.onViewClick;
                    if (viewClick != null) {
                        viewClick.invoke(view, view.equals(holder.itemView), holder);
                    }
                }

                return;
            }
            case 2: {
                EmptyTipsHolder holder = (EmptyTipsHolder) this.target;
                NavigationUtils.openScanFolders(holder.getView().getContext(), "videos");

                return;
            }
            // Any eventType other than 0, 1 and 2 lands here. getActivity() is null when the
            // fragment isn't attached, and then nothing happens.
            default: {
                Fragment fragment = (BaseFragment) this.target;
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

                return;
            }
        }
    }
}
