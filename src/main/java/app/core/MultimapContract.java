package app.core;

/** A map from keys to collections of values; two are equal when their entries are. */
public interface MultimapContract {
}
