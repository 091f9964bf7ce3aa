package app.core;

/**
 * A holder of what a source hands out.
 */
public abstract class BaseHolder2 {
    public final HolderSource holderSource;

    protected BaseHolder2(HolderSource holderSource) {
        this.holderSource = holderSource;
    }
}
