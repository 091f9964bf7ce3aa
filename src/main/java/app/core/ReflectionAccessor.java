/*
 * Subclasses supply the object (getInstance) and its class (getReflectClass); each lookup walks
 * from a class up to Object, makes the first match accessible and applies it to the instance,
 * which is null for statics through ReflectClass. A miss across the whole chain throws
 * NoSuchFieldException or NoSuchMethodException naming the starting class.
 */
package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflective access to the fields and methods of an object (or of a class, for statics). A null
 * owner means the accessor's own class.
 */
public abstract class ReflectionAccessor {
    public abstract Object getInstance();

    public abstract ReflectClass getReflectClass();

    public final Field findField(ReflectClass owner, String name) throws NoSuchFieldException {
        Class<?> clazz = (owner != null ? owner : getReflectClass()).clazz;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name + " in " + clazz.getName());
    }

    public final Object getFieldValue(ReflectClass owner, String name) throws ReflectiveOperationException {
        // The field may come from another owner, but get always reads from getInstance, so that
        // object must be of the owner's type, or the field static.
        return findField(owner, name).get(getInstance());
    }

    public final Object invoke(String name, Object... args) throws ReflectiveOperationException {
        Class<?> clazz = getReflectClass().clazz;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // Methods match by name and argument count only, so among overloads of equal arity
                // the first one returned for the nearest class is called; argument types are
                // checked only by invoke.
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    method.setAccessible(true);
                    return method.invoke(getInstance(), args);
                }
            }
        }
        throw new NoSuchMethodException(name + " in " + clazz.getName());
    }

    public final Object call(String name, Class<?> parameterType, Object arg) throws ReflectiveOperationException {
        Class<?> clazz = getReflectClass().clazz;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterType);
                method.setAccessible(true);
                return method.invoke(getInstance(), arg);
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException(name + " in " + clazz.getName());
    }
}
