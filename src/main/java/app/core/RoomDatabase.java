/*
 * Guards that run before a statement is compiled. Each one throws an IllegalStateException when
 * database access would block the UI thread or would escape a suspending transaction.
 */
package app.core;

import android.os.Looper;

/** A database's base: its open helper, and the checks that run before a statement is compiled. */
public abstract class RoomDatabase {
    public ResponseResult openHelper;
    public boolean allowMainThreadQueries;
    public final ThreadLocal<Integer> suspendingTransactionId = new ThreadLocal<>();

    /**
     * Passes only off the main thread, unless allowMainThreadQueries is set.
     */
    public final void checkThread() {
        if (!this.allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /**
     * Throws when this thread carries a suspending transaction id but the database is not in a
     * transaction. openHelper must be set before this is called.
     */
    public final void checkTransaction() {
        if (!this.openHelper.getWritableDatabase().inTransaction() && this.suspendingTransactionId.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }
}
