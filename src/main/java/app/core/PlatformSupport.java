package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * What the running platform offers for interface default methods. This base knows none of them.
 */
public abstract class PlatformSupport {
    public boolean isDefaultMethod(Method method) {
        return false;
    }

    public Object invokeDefaultMethod(Method method, Class cls, Object obj, Object... objArr) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        throw new UnsupportedOperationException();
    }
}
