package app.core;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Remote config success steps whose result the caller doesn't need: kind 1 follows storing the
 * defaults, kind 2 follows a fetch; each completes with null.
 */
public final class MultiRoleDispatcher implements SuccessContinuation {
    public final int kind;

    public MultiRoleDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Task then(Object result) {
        return Tasks.forResult(null);
    }
}
