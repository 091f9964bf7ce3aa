package app.core

import androidx.recyclerview.widget.GridLayoutManager
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkvideo.fragment.main.ShortsMultipleOperationFragment

/**
 * Span sizes of the shorts multi-select grid: a short takes one of the two columns, any other
 * row spans both.
 */
class ItemSpanLookup(
    private val fragment: ShortsMultipleOperationFragment,
    private val kind: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val item = fragment.adapter?.currentList?.getOrNull(position) as? ItemData
        return if (item?.data is MediaWrapper) 1 else 2
    }
}
