/*
 * Adds spacing around grid cells in a RecyclerView that uses a GridLayoutManager and a
 * MediaAdapter. Adapter positions are grouped into runs of equal span size (spanGroups), and
 * adapterObserver rebuilds them on any data change. getItemOffsets finds the run that holds a view
 * and spreads horizontalSpacing across that run's columns, adding edge spacing on the outer
 * columns and bottomSpacing on the run's final row. The first getItemOffsets call for an adapter
 * attaches the observer, converts the spacing values to px and builds the runs.
 */
package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratevia.base.R
import java.util.ArrayList

class GridSpacingDecoration(var topSpacing: Int) : RecyclerView.ItemDecoration() {

    /**
     * Set by getItemOffsets to the attached adapter; updateSpanGroups does nothing while it is
     * null.
     */
    var adapter: MediaAdapter? = null
    var spanCount = 0
    /**
     * These spacing values start in dp and are converted to px in place when the first adapter is
     * attached.
     */
    var leftEdgeSpacing = 8
    var rightEdgeSpacing = 8
    var horizontalSpacing = 0
    var bottomSpacing = 0
    var isRtl = false
    private var spacingInPx = false

    /**
     * Runs of consecutive positions that share one span size, kept in position order.
     */
    val spanGroups = ArrayList<IndexRange>()

    val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            updateSpanGroups()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            updateSpanGroups()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            updateSpanGroups()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            updateSpanGroups()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            updateSpanGroups()
        }
    }

    /**
     * Scans every position: view types 70000 to 70003 take the full spanCount, and all others ask
     * the adapter's getSpanSize. A span equal to the current run's unit extends that run; any
     * other span starts a new one. Spans 6,2,2,2,6 give runs 0..0 (unit 6), 1..3 (unit 2) and 4..4
     * (unit 6).
     */
    fun updateSpanGroups() {
        // spanCount stays 0 until getItemOffsets reads it from the layout manager.
        if (spanCount <= 0) return
        val adapter = this.adapter ?: return
        val count = adapter.itemCount
        if (count <= 0) {
            spanGroups.clear()
            return
        }
        spanGroups.clear()
        var group: IndexRange? = null
        for (position in 0 until count) {
            var span = spanCount
            val itemViewType = adapter.getItemViewType(position)
            if (!(70000 <= itemViewType && itemViewType < 70004)) {
                span = adapter.getSpanSize(position, span)
            }
            if (group != null && group.unit == span) {
                group.end++
            } else {
                group = IndexRange()
                group.unit = span
                group.start = position
                group.end = position
                spanGroups.add(group)
            }
        }
    }

    public override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var group: IndexRange? = null
        // Any other layout manager or adapter gets the default offsets at the end.
        if (parent.getLayoutManager() is GridLayoutManager && parent.getAdapter() is MediaAdapter) {
            val mediaAdapter = parent.getAdapter() as MediaAdapter
            val gridLayoutManager = parent.getLayoutManager() as GridLayoutManager
            spanCount = gridLayoutManager.getSpanCount()
            // The dp-to-px conversion runs only once. Running it again would scale
            // values that are already in px.
            if (this.adapter != mediaAdapter) {
                this.adapter?.unregisterAdapterDataObserver(adapterObserver)
                this.adapter = mediaAdapter
                mediaAdapter.registerAdapterDataObserver(adapterObserver)
                val context = parent.getContext()
                if (!spacingInPx) {
                    spacingInPx = true
                    horizontalSpacing = LazyFactory2.toPx(horizontalSpacing, context)
                    topSpacing = LazyFactory2.toPx(topSpacing, context)
                    leftEdgeSpacing = LazyFactory2.toPx(leftEdgeSpacing, context)
                    rightEdgeSpacing = LazyFactory2.toPx(rightEdgeSpacing, context)
                    bottomSpacing = LazyFactory2.toPx(bottomSpacing, context)
                }
                updateSpanGroups()
                isRtl = parent.getContext().getResources().getBoolean(R.bool.is_right_to_left)
            }
            val position = parent.getChildAdapterPosition(view)
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            // Find the span group containing the current position
            for (g in spanGroups) {
                val start = g.start
                if (childAdapterPosition > g.end || start > childAdapterPosition) continue
                group = g
                break
            }
            if (group == null) {
                super.getItemOffsets(outRect, view, parent, state)
                return
            }
            if (group.unit == spanCount) {
                super.getItemOffsets(outRect, view, parent, state)
                return
            }
            val col = position - group.first()
            val relativePosition = col + 1
            // Number of columns in this run; spanCount 6 with unit 2 gives 3, and a unit wider
            // than spanCount gives 0.
            val groupSpanCount = spanCount / group.unit
            if (groupSpanCount == 0) {
                super.getItemOffsets(outRect, view, parent, state)
                return
            }
            // Each column gets the same left plus right total, and neighbouring sides add up to
            // horizontalSpacing. With 12px and 3 columns, the lefts are 0,4,8 and the rights are
            // 8,4,0, so each gap is 12. The outer columns then add the edge spacing.
            val colIndex = col % groupSpanCount
            val start2 = (horizontalSpacing * colIndex) / groupSpanCount
            outRect.left = start2
            val end = horizontalSpacing - ((colIndex + 1) * horizontalSpacing) / groupSpanCount
            outRect.right = end
            if (colIndex == 0) {
                outRect.left = start2 + leftEdgeSpacing
            } else if (colIndex == groupSpanCount - 1) {
                outRect.right = end + rightEdgeSpacing
            }
            if (isRtl) {
                AppVersions.swapRectHorizontal(outRect)
            }
            outRect.top = topSpacing
            outRect.bottom = 0
            // relativePosition is 1-based, so this branch covers the first groupSpanCount positions of
            // the group.
            if (relativePosition - groupSpanCount <= 0) {
                outRect.top = rightEdgeSpacing
            }
            // Positions in the run's last row also get bottomSpacing.
            if (isLastInRow(relativePosition, groupSpanCount, group.length())) {
                outRect.bottom = bottomSpacing
                return
            }
            return
        }
        super.getItemOffsets(outRect, view, parent, state)
    }

    companion object {
        /**
         * True when the 1-based position lies in the final row. With 7 items in 3 columns, 1 item
         * is left for the last row, so only position 7 qualifies; 6 items fill the last row, so
         * positions 4 to 6 qualify.
         */
        fun isLastInRow(position: Int, spanCount: Int, itemCount: Int): Boolean {
            var lastRowCount = itemCount % spanCount
            if (lastRowCount == 0) {
                lastRowCount = spanCount
            }
            return position > itemCount - lastRowCount
        }
    }
}
