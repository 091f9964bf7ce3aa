/*
 * Callback that receives a page index when the page changes.
 */
package app.core;

public interface PageChangeListener2 {
    void onPageChanged(final int pageIndex);
}
