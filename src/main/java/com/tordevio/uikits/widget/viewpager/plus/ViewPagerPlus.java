/*
 * ViewPager subclass that, in its two-argument constructor, adds a PageSwitchListener as a
 * page-change listener. It records each touch action code it receives in a lazily created map
 * before passing the event on to ViewPager.
 */
package com.tordevio.uikits.widget.viewpager.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

import app.core.PageListener;
import app.core.PageSwitchListener;
import androidx.viewpager.widget.PagerAdapter;

public class ViewPagerPlus extends ViewPager {
    public static final int INITIAL_STATE = 0;
    public HashMap touchEventMap;

    /**
     * The map is created on first use, so it stays null until a touch event arrives.
     */
    private HashMap<Integer, Boolean> getTouchEventMap() {
        if (this.touchEventMap == null) {
            this.touchEventMap = new HashMap<>();
        }
        return this.touchEventMap;
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter pagerAdapterBase) {
        super.setAdapter(pagerAdapterBase);
        getCurrentItem();
    }

    public float swipeThreshold;

    public ViewPagerPlus(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Only this constructor registers the listener; the single-argument constructor below does
        // not.
        this.addOnPageChangeListener(new PageSwitchListener(1, this));
    }

    @Override
    public void setCurrentItem(int i, boolean z) {
        super.setCurrentItem(i, z);
    }

    public void setPageChangeListener(PageListener pageListener) {
    }

    public ViewPagerPlus(Context context) {
        super(context, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null) {
            // getAction() includes pointer-index bits for multi-touch, and a repeated action code
            // reuses the same key. A null event skips recording but still reaches super.
            getTouchEventMap().put(motionEvent.getAction(), Boolean.TRUE);
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void setCurrentItem(int i) {
        super.setCurrentItem(i);
    }
}
