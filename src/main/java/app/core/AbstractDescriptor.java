/*
 * Abstract base joining ViewHolderBase and Descriptor; it builds its superclass with null and 0
 * and exposes DEFAULT_FLAGS, which is set to 0 once when the class loads.
 */
package app.core;

public abstract class AbstractDescriptor extends ViewHolderBase implements Descriptor {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected AbstractDescriptor() {
        super(null, 0);
    }
}
