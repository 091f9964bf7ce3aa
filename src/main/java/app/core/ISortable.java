package app.core;

/**
 * A list that can be sorted by a sort key; the key's sign is the direction.
 */
public interface ISortable extends PageChangeListener2 {
    void sort(int sortBy);

    /** The sort sheet hands the chosen sort key on as a page change (MainContentFragment). */
    @Override
    default void onPageChanged(int sortBy) {
        sort(sortBy);
    }
}
