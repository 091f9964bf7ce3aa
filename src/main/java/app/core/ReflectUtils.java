package app.core;

import com.google.android.play.core.splitinstall.internal.zzbl;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflective lookups on the platform's class loader internals. Fields and methods are searched from
 * the runtime class up through its superclasses and made accessible; a miss or a failed call is
 * rethrown as zzbl.
 */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static Field getField(Object target, String name) {
        for (Class cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new zzbl(String.format("Failed to find a field named %s on an object of instance %s", name, target.getClass().getName()), null);
    }

    public static Method getMethod(Class type, String name, Class... parameterTypes) {
        for (Class cls = type; cls != null; cls = cls.getSuperclass()) {
            try {
                Method method = cls.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new zzbl(String.format("Failed to find a method named %s on type %s", name, type.getName()), null);
    }

    /** The holder's value type is the array of componentType, so its reads cast to that array. */
    public static ArrayAppender getArrayField(Object target, String name, Class componentType) {
        return new ArrayAppender(target, getField(target, name), Array.newInstance(componentType, 0).getClass(), 18);
    }

    public static Object invokeMethod(Object target, String name, Class returnType, Class parameterType, Object argument) {
        Method method = getMethod(target.getClass(), name, parameterType);
        try {
            return returnType.cast(method.invoke(target, argument));
        } catch (Exception e) {
            throw new zzbl(String.format("Failed to invoke method %s on an object of type %s", name, target.getClass()), e);
        }
    }

    /** Calls name(firstType, File, thirdType) with the three arguments; the result is returned as is. */
    public static Object invokeMethodWithArgs(Object target, String name, Class firstType, Object first, java.io.File second, Class thirdType, Object third) {
        Method method = getMethod(target.getClass(), name, firstType, java.io.File.class, thirdType);
        try {
            return method.invoke(target, first, second, third);
        } catch (Exception e) {
            throw new zzbl(String.format("Failed to invoke method %s on an object of type %s", name, target.getClass()), e);
        }
    }
}
