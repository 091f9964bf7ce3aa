package app.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.tordevio.v4.gui.fragment.model.MainFragmentItem

/**
 * Pager adapter of the main tabs: one page per item, its fragment made by the item's getter and
 * its title and icon shown by the tab bar.
 */
class TabAdapter(
    fragmentManager: FragmentManager,
    val items: List<MainFragmentItem>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment = items[position].fragmentGetter() as Fragment

    override fun getPageTitle(position: Int): CharSequence? = items[position].title
}
