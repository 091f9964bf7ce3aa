/*
 * Keeps a weight-limited sliding window of float samples and returns their weighted median.
 * addSample appends a sample and trims weight from the front of the list until the total fits
 * within maxWeight. getPercentile orders the samples by value and walks their cumulative weight up
 * to the halfway point. The list is re-sorted only when the other method needs a different order,
 * and up to five removed entries are kept for reuse.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;

public final class PercentileTracker {

    public final int maxWeight;
    public final ImageDimensions[] recycled;
    public final ArrayList samples;
    /**
     * -1 until the first sort. 1 means the list was last sorted with indexComparator, and 0 means
     * with valueComparator.
     */
    public int sortState;
    public int nextSequence = 0;
    public int totalWeight = 0;
    public int freeCount = 0;

    public PercentileTracker(int i) {
        this.maxWeight = i;
        this.recycled = new ImageDimensions[5];
        this.samples = new ArrayList();
        this.sortState = -1;
    }

    public final void addSample(float f, int i) {
        int i2;
        if (this.sortState != 1) {
            Collections.sort(this.samples, indexComparator);
            this.sortState = 1;
        }
        // Takes the most recently pooled entry when one is available; otherwise a new entry is
        // allocated below.
        int i3 = this.freeCount;
        ImageDimensions imageDimensions = null;
        if (i3 > 0) {
            ImageDimensions[] imageDimensionsArr = this.recycled;
            int i4 = i3 - 1;
            this.freeCount = i4;
            imageDimensions = imageDimensionsArr[i4];
        }
        ImageDimensions dVar = imageDimensions == null ? new ImageDimensions() : imageDimensions;
        int i5 = this.nextSequence;
        this.nextSequence = i5 + 1;
        // The entry's fields are reused: width holds the sequence number, height the weight, and
        // ratio the sample value.
        dVar.width = i5;
        dVar.height = i;
        dVar.ratio = f;
        this.samples.add(dVar);
        this.totalWeight += i;
        // drop the oldest weight until the total fits the limit again
        while (true) {
            i2 = this.totalWeight;
            int i6 = this.maxWeight;
            if (i2 <= i6) {
                return;
            }
            // i7 is the excess weight. The front entry is removed whole if its weight fits within
            // the excess; otherwise it is shrunk by the excess. Example: with maxWeight 10, total
            // 13 and a front weight of 2, the front is removed (total 11); if the next front
            // weighs 4, it drops to 3 and the total becomes 10.
            int i7 = i2 - i6;
            ImageDimensions dVar2 = (ImageDimensions) this.samples.get(0);
            int i8 = dVar2.height;
            if (i8 <= i7) {
                this.totalWeight -= i8;
                this.samples.remove(0);
                int i9 = this.freeCount;
                // The pool holds at most five entries; any further removed entry is simply
                // dropped.
                if (i9 < 5) {
                    this.recycled[i9] = dVar2;
                    this.freeCount = i9 + 1;
                }
            } else {
                dVar2.height = i8 - i7;
                this.totalWeight -= i7;
            }
        }
    }

    public final float getPercentile() {
        if (this.sortState != 0) {
            Collections.sort(this.samples, valueComparator);
            this.sortState = 0;
        }
        // Example: weights 3, 4 and 3 at sorted values 1.0, 2.0 and 5.0 give a total of 10 and a
        // half of 5. The cumulative sum goes 3, then 7, first reaching 5 at the second entry, so
        // 2.0 is returned.
        float f = this.totalWeight * 0.5f;
        int i = 0;
        for (int i2 = 0; i2 < this.samples.size(); i2++) {
            ImageDimensions dVar = (ImageDimensions) this.samples.get(i2);
            i += dVar.height;
            if (i >= f) {
                return dVar.ratio;
            }
        }
        // totalWeight always equals the sum of the stored weights. With non-negative weights, the
        // loop therefore returns before this line unless the list is empty, which gives NaN.
        return this.samples.isEmpty() ? Float.NaN : ((ImageDimensions) this.samples.get(this.samples.size() - 1)).ratio;
    }

    public static final SortComparator indexComparator = new SortComparator(5);
    public static final SortComparator valueComparator = new SortComparator(6);
}
