package app.core;

import java.lang.reflect.InvocationTargetException;

/** Builds a hybrid of the given class through its one-argument public constructor. */
public final class HybridCreator {
    public final Class<?> type;

    public HybridCreator(Class<?> type) {
        this.type = type;
    }

    public Object create(Class<?> parameterType, Object argument)
            throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
        return type.getConstructor(parameterType).newInstance(argument);
    }
}
