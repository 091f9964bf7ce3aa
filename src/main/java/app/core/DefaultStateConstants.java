/*
 * Publishes DEFAULT_VALUE, set to zero in a static initializer.
 */
package app.core;

public abstract class DefaultStateConstants extends BaseStateConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
