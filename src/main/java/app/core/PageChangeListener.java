/*
 * One page-change callback serving two fragment kinds, chosen by type. Type 0 passes the new
 * position on to the page a MainFragment is currently showing. Any other type hands it straight to
 * a VideoFolderDetailFragment. A null target throws through Intrinsics.
 */
package app.core;

import androidx.viewpager.widget.ViewPager;

import com.tordevio.larkplayer.main.MainFragment;
import com.tordevio.larkplayer.module.video.VideoFolderDetailFragment;
import com.tordevio.v4.gui.base.BaseFragment;

import java.util.ArrayList;


public final class PageChangeListener implements PageChangeListener2 {
    public final BaseFragment target;
    public final int type;

    public PageChangeListener(BaseFragment baseFragment, int type) {
        this.type = type;
        this.target = baseFragment;
    }

    @Override
    public final void onPageChanged(int position) {
        // The target is cast per branch, so a type that does not match the fragment's class throws
        // ClassCastException.
        switch (type) {
            case 0:
                MainFragment mainFragment = (MainFragment) target;
                if (mainFragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                ViewPager viewPager = mainFragment.viewPager;
                if (viewPager != null) {
                    androidx.fragment.app.FragmentPagerAdapter adapter = mainFragment.pagerAdapter;
                    // FragmentPagerAdapter.instantiateItem returns the fragment already attached
                    // for that slot, or creates one. With no adapter, or no ViewPager, nothing is
                    // forwarded.
                    Object instantiateItem = adapter != null ? adapter.instantiateItem(viewPager, viewPager.getCurrentItem()) : null;
                    // Only a page that itself implements PageChangeListener2 receives the
                    // position; other pages are skipped without error.
                    PageChangeListener2 listener = instantiateItem instanceof PageChangeListener2 ? (PageChangeListener2) instantiateItem : null;
                    if (listener != null) {
                        listener.onPageChanged(position);
                        return;
                    }
                    return;
                }
                return;
            default:
                VideoFolderDetailFragment videoFolderDetailFragment = (VideoFolderDetailFragment) target;
                ArrayList arrayList = VideoFolderDetailFragment.sPendingItems;
                // Unlike type 0, this branch calls the fragment's own onPageChanged directly
                // rather than a child page's.
                if (videoFolderDetailFragment != null) {
                    videoFolderDetailFragment.onPageChanged(position);
                    return;
                } else {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
        }
    }
}
