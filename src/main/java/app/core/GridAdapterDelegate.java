package app.core;

/**
 * What a grid list tells its layout and fast scroller: whether it is laid out as a grid, the
 * section title at a position, and how many columns a row or view type takes.
 */
public interface GridAdapterDelegate {
    boolean isGridLayout();

    String getTitleAt(int position);

    int getSpanSize(int position);

    boolean isFullSpan(int viewType);
}
