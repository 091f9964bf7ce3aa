package app.core;

/**
 * Says whether a type value is one that is handled.
 */
public interface TypeFilter {
    boolean isValidType(int type);
}
