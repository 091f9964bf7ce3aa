/*
 * Calls static methods and reads fields by name through reflection. invokeStatic takes argument
 * types from the runtime classes of its arguments and passes them to findMethod. findMethod
 * searches a class and then its superclasses for a method with that name and compatible
 * parameters, treating a wrapper class and its primitive as the same through PRIMITIVE_WRAPPERS.
 * getFieldValue walks the class chain of an ApplicationInfo in the same way to find a field. Any
 * member found is made accessible before use.
 */
package app.core;

import android.content.pm.ApplicationInfo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public abstract class ReflectionUtils {

    public static void invokeFileUtilsStatic(String method, Object... args) {
        try {
            Class fileUtils = Class.forName("android.os.FileUtils");
            // Every failure, including a missing class or method, is swallowed, so the caller gets
            // no signal.
            invokeStatic(fileUtils, method, args);
        } catch (Exception e) {
            // Ignore
        }
    }

    public static Object invokeStatic(Class clazz, String methodName, Object... args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class[] argumentTypes = null;
        if (args.length > 0) {
            argumentTypes = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                // A null argument gives a null type, which findMethod matches against any
                // non-primitive parameter.
                argumentTypes[i] = args[i] == null ?
                        null : args[i].getClass();
            }
        }

        Method method = findMethod(clazz, methodName, argumentTypes);
        Object[] arguments = null;
        // With no arguments, both arrays stay null, so only a parameterless method matches.
        if (args.length > 0) {
            arguments = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                arguments[i] = args[i];
            }
        }
        return method.invoke(null, arguments);
    }

    public static Method findMethod(Class clazz, String name, Class... parameterTypes) throws NoSuchMethodException {
        // Only methods declared on this class are scanned here. Within one class, the first match
        // in getDeclaredMethods order wins.
        Method[] methods = clazz.getDeclaredMethods();
        Method method = null;

        if (name == null)
            throw new NullPointerException("Method name must not be null.");

        for (Method currentMethod : methods) {
            if (currentMethod.getName().equals(name)) {
                Class[] methodParameterTypes = currentMethod.getParameterTypes();
                if (methodParameterTypes == null) {
                    if (parameterTypes == null || parameterTypes.length == 0) {
                        method = currentMethod;
                        break;
                    }
                    continue;
                } else if (parameterTypes == null) {
                    if (methodParameterTypes.length == 0) {
                        method = currentMethod;
                        break;
                    }
                } else if (methodParameterTypes.length == parameterTypes.length) {
                    boolean allParamsMatch = true;
                    for (int y = 0; y < methodParameterTypes.length; y++) {
                        // Parameter y matches if the argument type is assignable to it, or if both
                        // types map to the same primitive. For example, an Integer argument fails
                        // isAssignableFrom against an int parameter, but both map to int, so it
                        // matches.
                        if (parameterTypes[y] == null ? methodParameterTypes[y].isPrimitive() : !methodParameterTypes[y].isAssignableFrom(parameterTypes[y])) {
                            if (!PRIMITIVE_WRAPPERS.containsKey(methodParameterTypes[y]) || !PRIMITIVE_WRAPPERS.get(methodParameterTypes[y]).equals(PRIMITIVE_WRAPPERS.get(parameterTypes[y]))) {
                                allParamsMatch = false;
                                break;
                            } else {
                                continue;
                            }
                        }
                    }

                    if (allParamsMatch) {
                        method = currentMethod;
                        break;
                    }
                }
            }
        }

        // If nothing matches, the search moves up the superclass chain and throws only once the
        // root class has been searched.
        if (method != null) {
            method.setAccessible(true);
            return method;
        } else if (clazz.getSuperclass() != null) {
            return findMethod(clazz.getSuperclass(), name, parameterTypes);
        } else {
            throw new NoSuchMethodException();
        }
    }

    public static Object getFieldValue(ApplicationInfo thisClass, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        Class currentClass = thisClass.getClass();
        Field field = null;
        do {
            try {
                // Declared fields, including private ones, are tried from the runtime class
                // upward; the first class that declares the name wins.
                field = currentClass.getDeclaredField(fieldName);
                field.setAccessible(true);
            } catch (NoSuchFieldException e) {
                currentClass = currentClass.getSuperclass();
            }
        } while (field == null && currentClass != null);

        if (field == null)
            throw new NoSuchFieldException();

        field.setAccessible(true);
        return field.get(thisClass);
    }

    /**
     * Maps each wrapper class and each primitive class to the primitive, so a wrapper and its
     * primitive compare equal.
     */
    public static final HashMap<Class<?>, Class<?>> PRIMITIVE_WRAPPERS = new HashMap<>();

    static {
        PRIMITIVE_WRAPPERS.put(Boolean.class, Boolean.TYPE);
        PRIMITIVE_WRAPPERS.put(Byte.class, Byte.TYPE);
        PRIMITIVE_WRAPPERS.put(Character.class, Character.TYPE);
        PRIMITIVE_WRAPPERS.put(Short.class, Short.TYPE);
        PRIMITIVE_WRAPPERS.put(Integer.class, Integer.TYPE);
        PRIMITIVE_WRAPPERS.put(Float.class, Float.TYPE);
        PRIMITIVE_WRAPPERS.put(Long.class, Long.TYPE);
        PRIMITIVE_WRAPPERS.put(Double.class, Double.TYPE);

        PRIMITIVE_WRAPPERS.put(Boolean.TYPE, Boolean.TYPE);
        PRIMITIVE_WRAPPERS.put(Byte.TYPE, Byte.TYPE);
        PRIMITIVE_WRAPPERS.put(Character.TYPE, Character.TYPE);
        PRIMITIVE_WRAPPERS.put(Short.TYPE, Short.TYPE);
        PRIMITIVE_WRAPPERS.put(Integer.TYPE, Integer.TYPE);
        PRIMITIVE_WRAPPERS.put(Float.TYPE, Float.TYPE);
        PRIMITIVE_WRAPPERS.put(Long.TYPE, Long.TYPE);
        PRIMITIVE_WRAPPERS.put(Double.TYPE, Double.TYPE);
    }
}
