/*
 * Serves fragments to a ViewPager from a list of PagerItem entries and batches attach, add and
 * detach calls into one fragment transaction per update. instantiateItem and destroyItem open that
 * transaction lazily and record work on it. finishUpdate commits it and runs it at once, so those
 * calls belong between the pager's update start and finish. setPrimaryItem tracks the visible
 * fragment and moves menu visibility and the user-visible hint to it.
 */
package app.core;

import androidx.viewpager.widget.PagerAdapter;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Pager adapter over a list of PagerItem items. Fragments are tagged by container id and position
 * so an existing one is reused. No adapter state is saved or restored.
 */
public final class FragmentStatePagerAdapterImpl extends PagerAdapter {

    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final ArrayList<PagerItem> items;
    /**
     * Transaction shared by instantiateItem and destroyItem during one update; it is null between
     * updates, once finishUpdate has committed it.
     */
    public androidx.fragment.app.FragmentTransaction curTransaction;
    /**
     * The fragment currently marked as primary; instantiateItem compares against it so that only
     * this fragment keeps its menu and visible hint on.
     */
    public Fragment currentPrimaryItem;

    public FragmentStatePagerAdapterImpl(androidx.fragment.app.FragmentManager fragmentManager, ArrayList<PagerItem> items) {
        this.curTransaction = null;
        this.currentPrimaryItem = null;
        this.fragmentManager = fragmentManager;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Linear search for the first item whose tag equals str. TextUtils.equals makes two null tags
     * match, null entries are skipped, and -1 means no match.
     */
    public final int indexOfKey(String str) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.items;
            if (i >= arrayList.size()) {
                return -1;
            }
            PagerItem tab = (PagerItem) arrayList.get(i);
            if (tab != null && TextUtils.equals(tab.getTag(), str)) {
                return i;
            }
            i++;
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int i, Object object) {
        // Opens the shared transaction lazily. The fragment is detached, not removed, so the
        // manager keeps it under its tag for a later attach in instantiateItem.
        if (this.curTransaction == null) {
            androidx.fragment.app.FragmentManager manager = this.fragmentManager;
            this.curTransaction = manager.beginTransaction();
        }
        this.curTransaction.detach((Fragment) object);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        androidx.fragment.app.FragmentTransaction transaction = this.curTransaction;
        if (transaction != null) {
            // Committing while allowing state loss means an update after state is saved does not
            // throw. The field is then cleared so the next update opens a fresh transaction.
            transaction.commitAllowingStateLoss();
            this.curTransaction = null;
            // Runs the committed work right away, so fragment views exist before the pager matches
            // them with isViewFromObject.
            this.fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final int getItemPosition(Object obj) {
        // Returns the index of the item holding this exact fragment instance, so a fragment that
        // moved in the list keeps its page.
        if (obj instanceof Fragment) {
            int i = 0;
            while (true) {
                ArrayList arrayList = this.items;
                if (i >= arrayList.size()) {
                    break;
                }
                if (((PagerItem) arrayList.get(i)).getFragment() == obj) {
                    return i;
                }
                i++;
            }
        }
        // -2 is PagerAdapter.POSITION_NONE: the pager drops a fragment that is not found in items,
        // and drops any object that is not a fragment.
        return -2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Positions outside the list give an empty title rather than an exception.
        if (position >= 0) {
            ArrayList arrayList = this.items;
            if (position < arrayList.size()) {
                return ((PagerItem) arrayList.get(position)).getTitle();
            }
        }
        return "";
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int i) {
        androidx.fragment.app.FragmentTransaction transaction = this.curTransaction;
        androidx.fragment.app.FragmentManager manager = this.fragmentManager;
        if (transaction == null) {
            this.curTransaction = manager.beginTransaction();
        }
        long j = i;
        // Tag built from the container id and position; for example, container 7 and position 2
        // give android:switcher:7:2. The same tag is found again after a detach, so the fragment
        // is re-attached instead of being created a second time.
        String str = "android:switcher:" + container.getId() + ":" + j;
        Fragment findFragmentByTag = manager.findFragmentByTag(str);
        if (findFragmentByTag != null) {
            // re-attaches the fragment that is already known to the manager
            this.curTransaction.attach(findFragmentByTag);
        } else {
            // Only a fragment the manager does not know yet is taken from the item list and added
            // to the container under that tag.
            findFragmentByTag = ((PagerItem) this.items.get(i)).getFragment();
            this.curTransaction.add(container.getId(), findFragmentByTag, str);
        }
        // New or re-attached pages start with menu and visible hint off unless they are already
        // primary; setPrimaryItem turns them on later.
        if (findFragmentByTag != this.currentPrimaryItem) {
            findFragmentByTag.setMenuVisibility(false);
            findFragmentByTag.setUserVisibleHint(false);
        }
        return findFragmentByTag;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the fragment itself, so a page view belongs to it when it is
        // that fragment's root view.
        return ((Fragment) obj).getView() == view;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int i, Object obj) {
        Fragment fragment = (Fragment) obj;
        Fragment fragment2 = this.currentPrimaryItem;
        // Acts only when the primary fragment changes. The old one loses its menu and visible hint
        // before the new one gains them, and a null fragment just clears the old one.
        if (fragment != fragment2) {
            if (fragment2 != null) {
                fragment2.setMenuVisibility(false);
                this.currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            this.currentPrimaryItem = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
    }
}
