package app.core;

public abstract class Arrays2 {
    /** The constant's position in its enum; -1 for null. */
    public static int ordinalOf(Enum value) {
        return value == null ? -1 : value.ordinal();
    }
}
