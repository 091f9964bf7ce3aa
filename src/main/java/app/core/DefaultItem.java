/*
 * Item whose getKey returns one shared anonymous ContextKey2, so every DefaultItem reports the
 * same key.
 */
package app.core;

public final class DefaultItem implements BaseItem {
    public static final ContextKey2 KEY = new ContextKey2() {
    };

    @Override
    public final ContextKey2 getKey() {
        return KEY;
    }
}
