package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Ends an activation of the remote config: it counts as activated once the config has been stored.
 */
public final class ActivateContinuation implements Continuation {
    public final ConfigReader reader;

    public ActivateContinuation(ConfigReader reader) {
        this.reader = reader;
    }

    @Override
    public final Object then(Task task) {
        return Boolean.valueOf(task.isSuccessful());
    }
}
