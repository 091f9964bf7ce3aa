/*
 * An abstract subclass of BaseViewModel2 that only forwards its int kind to the superclass
 * constructor.
 */
package app.core;

public abstract class TypedBase extends BaseViewModel2 {
    public TypedBase(int kind) {
        super(kind);
    }
}
