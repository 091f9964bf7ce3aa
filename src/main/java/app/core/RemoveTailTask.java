/*
 * Reports to the owner's listener the tail of its file list that starts at fromIndex, along with
 * the notify flag.
 */
package app.core;


public final class RemoveTailTask implements Runnable {
    public final PrivacyCopier owner;
    public final int fromIndex;
    public final boolean notifyChanged;

    public RemoveTailTask(PrivacyCopier owner, int fromIndex, boolean notifyChanged) {
        this.owner = owner;
        this.fromIndex = fromIndex;
        this.notifyChanged = notifyChanged;
    }

    @Override
    public final void run() {
        PrivacyCopier owner = this.owner;
        if (owner == null) {
            Intrinsics.throwParameterIsNullNPE("this$0");
            throw null;
        }
        boolean notify = notifyChanged;
        // The length is computed when the task runs, so with 10 files and fromIndex 7 the listener
        // gets (7, 3, notifyChanged).
        int size = owner.files.size() - fromIndex;
        owner.listener.onLockResult(fromIndex, size, notify);
    }
}
