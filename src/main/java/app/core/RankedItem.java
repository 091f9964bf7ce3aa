package app.core;

/**
 * An item with the rank it was given; KindComparator kind 9 puts higher ranks first.
 */
public class RankedItem {
    public final int rank;

    public RankedItem(int rank) {
        this.rank = rank;
    }
}
