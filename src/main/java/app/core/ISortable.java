package app.core;

/**
 * A list that can be sorted by a sort key; the key's sign is the direction.
 */
public interface ISortable {
    void sort(int sortBy);
}
