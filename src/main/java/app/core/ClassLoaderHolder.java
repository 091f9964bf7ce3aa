/*
 * Exposes DEFAULT_FLAGS as 0. Its static block also calls getClassLoader and discards the result.
 */
package app.core;

public abstract class ClassLoaderHolder {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        ClassLoaderHolder.class.getClassLoader();
    }
}
