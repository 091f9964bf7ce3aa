package app.core;

/**
 * Owner of the private field "n" that FieldLookup opens by reflection.
 */
public final class FieldOwner {
    private Object n;
}
