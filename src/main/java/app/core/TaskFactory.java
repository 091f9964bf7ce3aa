package app.core;

import com.tordevio.v4.gui.model.LarkTask;

/**
 * Makes the daily song-listening task whose progress TaskProgressTracker keeps, for this device's
 * user, with the reward that TaskConfig gives it.
 */
public final class TaskFactory implements NoArgFunction {
    public static final TaskFactory INSTANCE = new TaskFactory();

    @Override
    public final Object invoke() {
        LarkTask task = new LarkTask(TaskProgressTracker.appId, "listen_songs", 1);
        task.setRewardCoins(TaskConfig.rewardPoints.get("listen_songs"));
        return task;
    }
}
