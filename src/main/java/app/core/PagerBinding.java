/*
 * Base binding for a layout that holds a ViewPager2 and a view stub for tabs. The 0 passed to the
 * superclass declares no observed fields.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {
    public final ViewPager2 viewPager;
    public final ViewStubProxy tabs;

    public PagerBinding(Object obj, View view, ViewPager2 viewPager2, ViewStubProxy tabsStub) {
        super(obj, view, 0);
        this.viewPager = viewPager2;
        this.tabs = tabsStub;
    }
}
