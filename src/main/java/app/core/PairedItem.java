package app.core;

/**
 * The first item of a pair kept by PairHolder.
 */
public interface PairedItem {
}
