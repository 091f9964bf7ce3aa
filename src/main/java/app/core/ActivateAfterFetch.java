package app.core;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Activates the fetched config once a fetch succeeds: the fetched and activated containers are
 * read, then compared and stored on the reader's executor.
 */
public final class ActivateAfterFetch implements SuccessContinuation {
    public final ConfigReader reader;

    public ActivateAfterFetch(ConfigReader reader) {
        this.reader = reader;
    }

    @Override
    public final Task then(Object result) {
        ConfigReader reader = this.reader;
        Task fetchedTask = reader.fetchedCache.get();
        Task activatedTask = reader.activatedCache.get();
        return Tasks.whenAllComplete(fetchedTask, activatedTask).continueWithTask(reader.executor, new CapturedTask(reader, fetchedTask, activatedTask));
    }
}
