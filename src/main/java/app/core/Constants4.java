/*
 * Holds one shared EmptyValue, built once at class load with both types STRING.
 */
package app.core;

public abstract class Constants4 {
    public static final EmptyValue DEFAULT_ENTRY;

    static {
        ValueType type = ValueType.STRING;
        DEFAULT_ENTRY = new EmptyValue(type, type, "");
    }
}
