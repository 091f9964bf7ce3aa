/*
 * Wraps a Class by passing it straight to the TypeHolder constructor, with no state of its own.
 */
package app.core;

public final class ClassWrapper extends TypeHolder {
    public ClassWrapper(Class cls) {
        super(cls);
    }
}
