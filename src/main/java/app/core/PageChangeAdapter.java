/*
 * ViewPager2 page callback whose behaviour depends on kind. Kind 0 keeps the pager's stored
 * current item in step with the selected page and refreshes it when scrolling goes idle. Any other
 * kind only moves focus when a page is selected.
 */
package app.core;

import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.ViewPager2Access;

public final class PageChangeAdapter extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final ViewPager2 viewPager;

    public PageChangeAdapter(ViewPager2 viewPager2, int i) {
        this.kind = i;
        this.viewPager = viewPager2;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        int kind = this.kind;
        ViewPager2 pager = this.viewPager;
        switch (kind) {
            case 0:
                // State 0 is the idle scroll state, so the refresh runs once the scroll settles.
                if (i == 0) {
                    ViewPager2Access.updateCurrentItem(pager);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        int kind = this.kind;
        ViewPager2 viewPager2 = this.viewPager;
        switch (kind) {
            case 0:
                // Updates only when the page actually differs, so selecting the same page again
                // does not call onSetNewCurrentItem a second time.
                if (ViewPager2Access.getCurrentItemField(viewPager2) != i) {
                    ViewPager2Access.setCurrentItemField(viewPager2, i);
                    ViewPager2Access.onSetNewCurrentItem(viewPager2);
                    return;
                }
                return;
            default:
                // After clearing focus, if the pager still has focus, focus moves forward
                // (direction 2) into the inner RecyclerView.
                viewPager2.clearFocus();
                if (viewPager2.hasFocus()) {
                    ViewPager2Access.getRecyclerView(viewPager2).requestFocus(2);
                    return;
                }
                return;
        }
    }
}
