package app.core;

/** Owner of a CollectingBase. */
public interface ItemOwner {
}
