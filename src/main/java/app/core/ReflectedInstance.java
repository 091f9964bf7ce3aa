/*
 * Pairs an object with a ReflectClass and returns both through the ReflectionAccessor getters. The
 * one-argument constructor takes the class from the object itself. The others take it explicitly,
 * and they allow a null instance.
 */
package app.core;

public final class ReflectedInstance extends ReflectionAccessor {
    public final ReflectClass reflectClass;

    public final Object instance;

    /**
     * A non-null instance is required, because its runtime class is the only source of the
     * ReflectClass here.
     */
    public ReflectedInstance(Object instance) {
        if (instance == null) {
            throw new IllegalArgumentException("instance can't be null");
        }

        this.reflectClass = new ReflectClass(instance.getClass());

        this.instance = instance;
    }

    /**
     * Both name-based and class-based forms end in the ReflectClass constructor below, so a null
     * instance passes through them.
     */
    public ReflectedInstance(Class clazz, Object instance) {
        this(new ReflectClass(clazz), instance);
    }

    public ReflectedInstance(String className, Object instance) {
        this(new ReflectClass(className), instance);
    }

    /**
     * Only reflectClass is checked, and instance may be null.
     */
    public ReflectedInstance(ReflectClass reflectClass, Object instance) {
        if (reflectClass == null) {
            throw new IllegalArgumentException("reflectClass can't be null");
        }

        this.reflectClass = reflectClass;

        this.instance = instance;
    }

    @Override
    public final Object getInstance() {
        return instance;
    }

    @Override
    public final ReflectClass getReflectClass() {
        return reflectClass;
    }
}
