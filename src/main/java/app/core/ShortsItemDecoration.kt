package app.core

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Gaps of the two-column shorts grid: the outer edges get a full gap and the middle is split
 * between the two columns, so both columns keep the same width.
 */
class ShortsItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val space = context.resources.getDimensionPixelSize(R.dimen.spacing_xsmall)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (params.spanSize != 1) {
            return
        }
        val half = space / 2
        if (params.spanIndex == 0) {
            outRect.left = space
            outRect.right = half
        } else {
            outRect.left = half
            outRect.right = space
        }
        outRect.bottom = space
    }
}
