package app.core;

/** Listener of item clicks that a horizontal list accepts for its items. */
public interface ItemClickListener {
}
