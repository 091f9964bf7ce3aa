/*
 * List adapter with a fast-scroll section index. submitList rebuilds sectionIndex, a SparseArray
 * from each section's first adapter position to its name. The SectionIndexer methods map between
 * sections and positions from that array. Subclasses decide whether sections apply and name each
 * item.
 */
package app.core;

import android.content.Context;
import android.util.SparseArray;
import android.widget.SectionIndexer;

import java.util.List;

public abstract class SectionedAdapter extends MediaListAdapter implements SectionIndexer {

    public final SparseArray sectionIndex = new SparseArray();

    public SectionedAdapter(Context context, androidx.recyclerview.widget.DiffUtil.ItemCallback coroutineCompletion) {
        // MediaListAdapter rejects a null context or diff.
        super(context, coroutineCompletion);
    }

    @Override
    public final int getPositionForSection(int sectionIndex) {
        SparseArray sparseArray = this.sectionIndex;
        int size = sparseArray.size();
        // Clamps out-of-range sections. With 3 sections, section 3 or 5 maps to 2, while section
        // -1 maps to position 0. An empty index always gives 0.
        if (sectionIndex < 0 || sectionIndex >= size) {
            if (sectionIndex >= size && (size = size - 1) >= -1) {
                sectionIndex = size;
            } else {
                sectionIndex = -1;
            }
        }
        if (sectionIndex < 0) {
            return 0;
        }
        // SparseArray keeps keys sorted, so key i is the start position of section i.
        return sparseArray.keyAt(sectionIndex);
    }

    @Override
    public final int getSectionForPosition(int position) {
        SparseArray sparseArray = this.sectionIndex;
        int numItems = sparseArray.size();
        // Finds the first section starting after the position and returns the one before it: with
        // starts 0, 5, 12, position 7 gives 1 and position 20 gives 2.
        for (int i = 0; i < numItems; i++) {
            if (position < sparseArray.keyAt(i)) {
                return i > 0 ? i - 1 : 0;
            }
        }
        // An empty index gives -1 here.
        return sparseArray.size() - 1;
    }

    @Override
    public final Object[] getSections() {
        SparseArray sparseArray = this.sectionIndex;
        int i = -1;
        int numItems = sparseArray.size();
        String[] strArr = new String[numItems];
        for (int i2 = 0; i2 < numItems; i2++) {
            strArr[i2] = "";
        }
        while (true) {
            i++;
            if (i >= numItems) {
                return strArr;
            }
            // Each value must be a non-null String, or the cast or toString throws.
            strArr[i] = ((String) sparseArray.valueAt(i)).toString();
        }
    }

    public abstract boolean isSectioned();

    @Override
    public final void submitList(List list) {
        SparseArray sparseArray = this.sectionIndex;
        // Cleared before every submit, so a list that is null or unsectioned leaves no stale
        // sections.
        sparseArray.clear();
        if (isSectioned() && list != null) {
            NavigationUtils.putAllSparseArray(sparseArray, NavigationUtils.buildLetterIndex(list, new OptionHideAction(1, this)));
        }
        super.submitList(list);
    }

    public abstract String getSectionName(ItemData item);
}
