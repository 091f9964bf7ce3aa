/*
 * Wraps one LongPair2 source; class loading also creates a ComponentHub and calls getPresenter.
 */
package app.core;

public final class SourceHolder {

    public static final int defaultMode;

    public final LongPair2 source;

    static {
        defaultMode = 0;
        (new ComponentHub()).getPresenter();
    }

    public SourceHolder(LongPair2 source) { 
        this.source = source;
    }
}
