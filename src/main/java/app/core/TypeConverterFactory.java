/*
 * Creates a response converter for a given reflective type.
 */
package app.core;

import java.lang.reflect.Type;

public abstract class TypeConverterFactory {
    public abstract ResponseConverter create(Type type);
}
