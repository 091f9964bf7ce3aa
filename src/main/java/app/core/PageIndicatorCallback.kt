package app.core

import androidx.recyclerview.widget.RecyclerView
import com.tordevio.larkplayer.module.base.widget.PageIndicator

/**
 * Watches the pager's adapter for a PageIndicator: any change may change the item count, so every
 * change rebuilds all dots.
 */
class PageIndicatorCallback(private val indicator: PageIndicator) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        indicator.rebuildDots()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        indicator.rebuildDots()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        indicator.rebuildDots()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        indicator.rebuildDots()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        indicator.rebuildDots()
    }
}
