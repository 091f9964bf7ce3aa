/*
 * Abstract ValueProperty subtype that only forwards its string argument to the superclass
 * constructor.
 */
package app.core;

public abstract class AbstractNamedTask extends ValueProperty {
    public AbstractNamedTask(String str) {
        super(str);
    }
}
