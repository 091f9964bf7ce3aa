/*
 * Abstract ViewHolderBase that always calls its super constructor with null and 0.
 */
package app.core;

public abstract class AbstractViewBase extends ViewHolderBase implements IResultCallbackService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected AbstractViewBase() {
        super(null, 0);
    }
}
