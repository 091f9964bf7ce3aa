package app.core;

/**
 * What a FlagState applies to.
 */
public interface FlagTarget {
}
