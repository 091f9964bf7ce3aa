package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal gap between the columns of a sideways song grid; tablets get half again as much.
 */
class SongSpacingDecoration(private val isTablet: Boolean, private val spacing: Int) : RecyclerView.ItemDecoration() {

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(this)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = if (isTablet) spacing * 3 / 2 else spacing
        outRect.right = gap
    }
}
