package app.core;

import java.lang.reflect.Constructor;

/** Makes instances of a class through its constructor that takes one argument of the given type. */
public final class ReflectiveFactory {
    private final Class<?> type;

    public ReflectiveFactory(Class<?> type) {
        this.type = type;
    }

    public Object create(Class<?> parameterType, Object argument) throws ReflectiveOperationException {
        Constructor<?> constructor = type.getConstructor(parameterType);
        return constructor.newInstance(argument);
    }
}
