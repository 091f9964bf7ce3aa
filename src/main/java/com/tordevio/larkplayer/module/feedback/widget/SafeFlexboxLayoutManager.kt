package com.tordevio.larkplayer.module.feedback.widget

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * A FlexboxLayoutManager whose layout pass survives an adapter that changed between the
 * notification and the layout.
 */
class SafeFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * Item views that bring RecyclerView's own layout params (SearchHistoryItemViewHolder sets them)
     * get flexbox params with the same size and margins, which the flex lines read.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        if (lp is ViewGroup.MarginLayoutParams) LayoutParams(lp) else LayoutParams(lp)
}
