/*
 * Abstract subclass that only passes its int constructor argument through to IndexedBase.
 */
package app.core;

public abstract class IndexedBase2 extends IndexedBase {
    public IndexedBase2(int i) {
        super(i);
    }
}
