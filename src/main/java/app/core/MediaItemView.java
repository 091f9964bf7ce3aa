package app.core;

import android.view.View;

/**
 * A media row that opens the player with a shared-element transition from its thumbnail.
 */
public interface MediaItemView {
    View getThumbnailView();

    /** Whether the row stands for a folded group of media rather than one media. */
    default boolean isFolded() {
        return false;
    }
}
