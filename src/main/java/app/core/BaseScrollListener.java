package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The scroll listener that a card list installs. Wrappers take one and forward each callback to it.
 */
public abstract class BaseScrollListener extends RecyclerView.OnScrollListener {
}
