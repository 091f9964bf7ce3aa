/*
 * Mutable record of a RecyclerView position, offset and count; clear marks it invalid and drops
 * the view.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewState {
  public int position;
  public int offset;
  public int count;
  public RecyclerView recyclerView;
  public boolean valid;

  public final void clear() {
    valid = false;
    position = 0;
    offset = 0;
    recyclerView = null;
    count = 0;
  }
}
