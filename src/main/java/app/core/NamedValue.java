/*
 * Holds one string, read through the field or the static getValue.
 */
package app.core;

public final class NamedValue {
    public final String value;

    public NamedValue(String input) {
        this.value = input;
    }


    public static String getValue(NamedValue holder) {
        return holder.value;
    }
}
