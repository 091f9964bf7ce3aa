/*
 * Runnable that builds a ToastRecord from its four constructor values and places it in
 * ToastUtils.pendingToasts according to action. It shows the head of the queue when that head has
 * just changed or the queue was empty.
 */
package app.core;

public final class SortedInsertTask implements Runnable {
    public final String name;
    public final int position;
    public final int count;
    public final int action;

    /**
     * msgResId is stored in position, shortMsg in name, duration in count and priority in action;
     * run copies them to resId, msg, duration and extra.
     */
    public SortedInsertTask(int msgResId, String shortMsg, int duration, int priority) {
        this.name = shortMsg;
        this.position = msgResId;
        this.count = duration;
        this.action = priority;
    }

    @Override
    public final void run() {
        ToastRecord toastMessage = new ToastRecord();
        toastMessage.msg = name;
        toastMessage.resId = position;
        toastMessage.duration = count;
        toastMessage.extra = action;
        // indexOf uses ToastRecord equality; an index of 0 means an equal record is already at the
        // head, and nothing is done.
        int toastIdx = ToastUtils.pendingToasts.indexOf(toastMessage);
        if (toastIdx != 0) {
            // A positive index with action 0 means the record is already queued and is left alone;
            // action 2, or a record not yet queued, goes on.
            if (toastIdx <= 0 || action != 0) {
                // Action 2 moves the record to the head. An equal record further back is removed,
                // slot 0 is overwritten, or filled if the list is empty, and the new head is shown
                // at once.
                if (2 == action) {
                    if (toastIdx > 0) {
                        ToastUtils.pendingToasts.remove(toastIdx);
                    }
                    if (ToastUtils.pendingToasts.size() > 0) {
                        ToastUtils.pendingToasts.set(0, toastMessage);
                    } else {
                        ToastUtils.pendingToasts.add(0, toastMessage);
                    }
                } else {
                    // Other actions append, and the head is shown only if the list was empty
                    // before. An empty queue grows to 1 and shows it; a queue of 2 grows to 3 and
                    // returns.
                    ToastUtils.pendingToasts.add(toastMessage);
                    if (ToastUtils.pendingToasts.size() - 1 != 0) {
                        return;
                    }
                }
                ToastUtils.showQueuedToast((ToastRecord) ToastUtils.pendingToasts.get(0));
            }
        }
    }
}
