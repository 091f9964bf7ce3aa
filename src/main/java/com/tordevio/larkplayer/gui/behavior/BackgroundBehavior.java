/*
 * CoordinatorLayout behavior that keeps a view the same size as an AppBarLayout beside it. Any
 * AppBarLayout sibling is a dependency, and each time that bar changes, its width and height are
 * copied into the child's layout params.
 */
package com.tordevio.larkplayer.gui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class BackgroundBehavior extends CoordinatorLayout.Behavior<View> {

    public BackgroundBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        layoutParams.height = dependency.getHeight();
        layoutParams.width = dependency.getWidth();
        // Reports that the child's size was changed.
        return true;
    }

    /**
     * No-argument form for creating the behavior in code; layout XML uses the two-argument
     * constructor.
     */
    public BackgroundBehavior() {}
}
