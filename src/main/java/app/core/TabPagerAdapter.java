/*
 * Supplies a ViewPager's pages from SearchFragmentItem entries, one page per entry, using each
 * entry's title and fragment getter.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerAdapter extends FragmentPagerAdapter
{
    public final List pageEntries;
    
    public TabPagerAdapter(final FragmentManager q, final ArrayList list) {
        // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible page's fragment is resumed.
        super(q, 1);
        this.pageEntries = list;
    }
    
    @Override
    public final int getCount() {
        return this.pageEntries.size();
    }
    
    @Override
    public final Fragment getItem(final int n) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position, so
        // the getter runs once per page until that fragment is removed.
        return (Fragment)((SearchFragmentItem)this.pageEntries.get(n)).fragmentGetter.invoke();
    }
    
    @Override
    public final CharSequence getPageTitle(final int n) {
        return ((SearchFragmentItem)this.pageEntries.get(n)).title;
    }
}
