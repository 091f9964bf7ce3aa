/*
 * Action2 whose call() performs one of two deferred steps chosen by kind. For kind 0 it calls the
 * second object unless the first GuardedAction's condition is satisfied. For any other kind it
 * adds the second object to the first SubjectState as an observer.
 */
package app.core;

public final class DeferredRunnable2 implements Action2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredRunnable2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void call() {
        switch (this.kind) {
            case 0:
                if (!((GuardedAction) this.first).condition.isSatisfied()) {
                    ((Action2) this.second).call();
                    return;
                }
                return;
            default:
                ((SubjectState) this.first).add((SourceObserver) this.second);
                return;
        }
    }
}
