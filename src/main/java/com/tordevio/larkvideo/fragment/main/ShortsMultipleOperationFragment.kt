/*
 * Sets up a two-column grid of short videos for multi-select operations with one action button at
 * the bottom. createLayoutManager supplies the grid and setupViews adds the item decoration and
 * wires the button. updateButtonsEnabled keeps the button's enabled flag and its visual state in
 * step with totalSize. The ShortsMultipleOperation view model is resolved from this fragment's own
 * scope.
 */
package com.tordevio.larkvideo.fragment.main

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ClickActionHandler2
import app.core.ItemSpanLookup
import app.core.LPButtonBinding
import app.core.ShortsItemDecoration
import app.core.ShortsMultipleOperation
import app.core.ViewUtils
import app.core.setClickAction
import com.tordevio.v4.gui.fragment.multiple.AbsMultipleOperationFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ShortsMultipleOperationFragment : AbsMultipleOperationFragment<ShortsMultipleOperation, LPButtonBinding>() {

    /**
     * GridLayoutManager extends LinearLayoutManager, so it satisfies the base signature; span
     * count 2 gives two columns, and ItemSpanLookup decides how many spans each item takes.
     */
    override fun createLayoutManager(): LinearLayoutManager {
        return GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = ItemSpanLookup(this@ShortsMultipleOperationFragment, 1)
        }
    }

    override fun setupViews() {
        // activity is null while the fragment is detached, and then no decoration is added.
        activity?.let {
            list.addItemDecoration(ShortsItemDecoration(it))
        }
        // binding is nullable, so without a bound view the button gets no state or click action.
        binding?.button?.apply {
            setButtonState(16)
            setClickAction(ClickActionHandler2(4, this@ShortsMultipleOperationFragment))
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_shorts_operation
    override fun updateButtonsEnabled(totalSize: Int) {
        binding?.button?.apply {
            // For example, totalSize 3 enables the button with state 16, and totalSize 0 disables
            // it with state 64.
            val enabled = totalSize != 0
            isEnabled = enabled
            // 16 is the enabled button style, 64 the disabled one
            setButtonState(if (enabled) 16 else 64)
        }
    }

    override fun getPageName(): String = "/shorts/multiple_select/"
    override fun getExtraParams2(): Map<String, Any?> = emptyMap()
    override fun getSourceName(): String = throw NullPointerException()
    /**
     * viewModels() is keyed to this fragment's ViewModelStore, so repeated calls return the same
     * instance.
     */
    override fun getViewModel(): ShortsMultipleOperation {
        return viewModels<ShortsMultipleOperation>().value
    }
}
