/*
 * Singleton transformer that returns its argument unchanged, null included.
 */
package app.core;

public enum IdentityFunction2 implements Transformer4 {
    INSTANCE;

    @Override
    public final Object transform(Object obj) {
        return obj;
    }
}
