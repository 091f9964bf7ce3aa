package app.core;

/**
 * Tree of Playable2 entries with membership, add, remove, leaf and root operations.
 */
public interface SelectionTree {
    boolean contains(Playable2 obj);

    void add(Playable2 obj);

    void remove(Playable2 obj);

    boolean isLeaf();

    boolean isAttached(Playable2 obj);

    boolean isChild(Playable2 obj);

    SelectionTree getRoot();
}
