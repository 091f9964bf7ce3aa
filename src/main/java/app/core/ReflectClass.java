package app.core;

/**
 * A class to reflect on, for its static fields and methods. A name that no class has throws
 * IllegalArgumentException.
 */
public final class ReflectClass extends ReflectionAccessor {
    public final Class<?> clazz;

    public ReflectClass(Class<?> clazz) {
        if (clazz == null) {
            throw new IllegalArgumentException("class can't be null");
        }
        this.clazz = clazz;
    }

    public ReflectClass(String className) {
        try {
            this.clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final Object getInstance() {
        return null;
    }

    @Override
    public final ReflectClass getReflectClass() {
        return this;
    }
}
