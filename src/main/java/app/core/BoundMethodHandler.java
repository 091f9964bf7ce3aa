package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A method of a listener that produces the value of one event type, bound to that listener.
 */
public final class BoundMethodHandler {
    public final Method method;
    public final Object target;

    public BoundMethodHandler(Method method, Object target) {
        this.method = method;
        this.target = target;
        method.setAccessible(true);
    }

    public Object produce() throws InvocationTargetException, IllegalAccessException {
        return method.invoke(target);
    }
}
