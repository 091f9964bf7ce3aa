package app.core;

/**
 * Gives a fixed set of strings.
 */
public interface RangeSource {
    String[] getStrings();
}
