/*
 * Declares a count, an index lookup for a value, a tag and array creation.
 */
package app.core;

public interface ArrayTypeHelper {
    int getCount();

    int indexOf(Object value);

    String getTag();

    Object newArray(int length);
}
