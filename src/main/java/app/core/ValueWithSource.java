/*
 * Holder that pairs a value with a ValueSource in two final fields.
 */
package app.core;

public final class ValueWithSource {
    public final Object actual;
    public final ValueSource source;

    public ValueWithSource(Object obj, ValueSource valueSource) {
        this.actual = obj;
        this.source = valueSource;
    }
}
