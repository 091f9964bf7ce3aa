package app.core;

/**
 * Maps one value to another.
 */
public interface UnaryMapper {
    Object apply(Object obj);
}
