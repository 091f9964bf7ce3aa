/*
 * Runs the sort chosen in the sort bottom sheet. The option index given at construction selects a
 * pair of numbers, which are passed with the fragment to SortBottomSheetFragment.applySort. invoke
 * runs the sort and returns Unit, so the action can be used wherever a no-argument Kotlin function
 * is expected.
 */
package app.core;

import com.tordevio.v4.gui.fragment.bottomsheet.SortBottomSheetFragment;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SortOptionAction extends Lambda implements Function0 {
    public final int index;
    public final SortBottomSheetFragment fragment;

    public SortOptionAction(SortBottomSheetFragment sortBottomSheetFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = sortBottomSheetFragment;
    }

    public final void performSort() {
        int i3 = this.index;
        final SortBottomSheetFragment sortBottomSheetFragment = this.fragment;
        // Indexes 0 and 2 both pass (3, 1), and indexes 1 and 4 both pass (1, 3). Any index
        // outside 0 to 6, negatives included, falls to the default case and passes (9, 4).
        switch (i3) {
            case 0:
                SortBottomSheetFragment.applySort(sortBottomSheetFragment, 3, 1);
                return;
            case 1:
                SortBottomSheetFragment.applySort(sortBottomSheetFragment, 1, 3);
                return;
            case 2:
                SortBottomSheetFragment.applySort(sortBottomSheetFragment, 3, 1);
                return;
            case 3:
                SortBottomSheetFragment.applySort(sortBottomSheetFragment, 8, 2);
                return;
            case 4:
                SortBottomSheetFragment.applySort(sortBottomSheetFragment, 1, 3);
                return;
            case 5:
                SortBottomSheetFragment.applySort(sortBottomSheetFragment, 5, 4);
                return;
            case 6:
                SortBottomSheetFragment.applySort(sortBottomSheetFragment, 2, 4);
                return;
            default:
                SortBottomSheetFragment.applySort(sortBottomSheetFragment, 9, 4);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        performSort();
        return unit;
    }
}
