package app.core;

/**
 * Told when the data of the pages that it shows changed.
 */
public interface PageObserverTarget {
    void onDataSetChanged();
}
