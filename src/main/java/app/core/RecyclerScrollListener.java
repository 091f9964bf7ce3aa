/*
 * Scroll callback base whose two methods do nothing, so subclasses override only the events they
 * need.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScrollListener {
    public void onScrollStateChanged(@NonNull RecyclerView recycler, int scrollState) {
        // Empty body
    }

    public void onScrolled(RecyclerView recycler, int dx, int dy) {
        // Empty body
    }
}
