/*
 * Keeps a scrolling child's bottom padding in step with an app bar during CoordinatorLayout
 * layout, adding the app bar's scroll range to the dependency's current top after the standard
 * scrolling-view offset is applied.
 */
package com.tordevio.larkplayer.gui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class FixRecyclerViewBottomBehavior(context: Context, attrs: AttributeSet) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        super.onDependentViewChanged(parent, child, dependency)
        // Bottom padding follows the dependency's top plus the app bar's scroll range.
        val heightDist = ((dependency as? AppBarLayout)?.totalScrollRange ?: 0) + dependency.top
        // Padding is only set when it differs, so repeated callbacks with the same value do not
        // request a new layout.
        if (heightDist != child.paddingBottom) {
            child.setPadding(
                child.paddingLeft,
                child.paddingTop,
                child.paddingRight,
                heightDist
            )
        }
        // Returning true tells CoordinatorLayout that the child's size or position may have
        // changed.
        return true
    }
}
