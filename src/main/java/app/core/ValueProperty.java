/*
 * Named float accessor for objects of type T; subclasses supply get and set.
 */
package app.core;

public abstract class ValueProperty<T> {
    final String name;

    public ValueProperty(String name) {
        this.name = name;
    }

    public abstract float get(T object);

    public abstract void set(T object, float value);
}
