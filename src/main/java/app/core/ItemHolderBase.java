package app.core;

/** Base of the holders that collect items for their owner. */
public abstract class ItemHolderBase {
}
