package com.tordevio.larkvideo.activity

import android.util.SparseArray
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkvideo.fragment.DummyShortsFragment
import com.tordevio.larkvideo.fragment.ShortsPlayerFragment
import com.tordevio.v4.gui.base.BaseFragment

/**
 * The three pages of the vertical player: the playing short in the middle (1) and, above and below
 * it, placeholders for the previous (0) and next (2) short in the queue.
 */
class VerticalPagerAdapter(private val activity: VerticalPlayerActivity) : FragmentStateAdapter(activity) {
    private val fragments = SparseArray<BaseFragment>()

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        val fragment: BaseFragment = if (position == 1) {
            ShortsPlayerFragment()
        } else {
            DummyShortsFragment().apply { arguments = bundleOf("key_position" to position) }
        }
        fragments.put(position, fragment)
        return fragment
    }

    /** The page the pager rests on. */
    val currentFragment: BaseFragment?
        get() = fragments.get(activity.binding.viewPager.currentItem)

    /** The short shown on the page the pager rests on; a placeholder page shows its neighbour. */
    fun getCurrentMedia(): MediaWrapper? =
        (currentFragment as? DummyShortsFragment)?.viewModel?.trackLiveData?.value as MediaWrapper?
            ?: (currentFragment as? ShortsPlayerFragment)?.viewModel?.currentMedia
}
