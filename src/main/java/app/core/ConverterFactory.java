/*
 * Abstract factory that produces a BodyConverter for a type, either with or without annotations.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory {
    public abstract BodyConverter createConverter(Type type);

    public abstract BodyConverter createConverterWithAnnotations(Type type, Annotation[] annotations);
}
