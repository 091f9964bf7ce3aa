package app.core;

/**
 * Gives a result for a pair of values.
 */
public interface BinaryMapper {
    Object matches(Object obj, Object obj2);
}
