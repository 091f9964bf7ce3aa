/*
 * Observes data-set changes and reacts in one of two ways, chosen by kind. Kind 0 marks the
 * ViewPager2's current item as dirty and records that a change happened; any other kind forwards
 * the change to the target's onDataSetChanged.
 */
package app.core;

import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.ViewPager2Access;

public final class PagerTask extends DataSetObserverBase {
    public final int kind;
    public final Object target;

    public PagerTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // For kind 0 the target must be a ViewPager2, and for any other kind a
                // PageObserverTarget, or the cast throws ClassCastException.
                ViewPager2 viewPager2 = (ViewPager2) obj;
                ViewPager2Access.setCurrentItemDirty(viewPager2);
                ViewPager2Access.notifyDataSetChangeHappened(viewPager2);
                return;
            default:
                ((PageObserverTarget) obj).onDataSetChanged();
                return;
        }
    }
}
