/*
 * List head node that cannot be removed: canBeRemoved reports false and remove throws
 * IllegalStateException.
 */
package app.core;

public class SentinelListNode extends CoroutineJobBase {
    @Override
    public final boolean canBeRemoved() {
        return false;
    }

    @Override
    public final boolean remove() {
        throw new IllegalStateException("head cannot be removed".toString());
    }
}
