package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reads hidden fields and calls hidden methods of an object, looking up through its class's superclasses. */
public final class Reflector {
    private final Class<?> type;
    private final Object target;

    public Reflector(Object target) {
        this(target.getClass(), target);
    }

    public Reflector(Class<?> type, Object target) {
        this.type = type;
        this.target = target;
    }

    /** Reads the named field of instance, or of this reflector's object when instance is null. */
    public Object readField(Object instance, String name) throws NoSuchFieldException, IllegalAccessException {
        Field field = findField(name);
        field.setAccessible(true);
        return field.get(instance != null ? instance : target);
    }

    public Object callMethod(String name, Object... args) throws ReflectiveOperationException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    private Field findField(String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
