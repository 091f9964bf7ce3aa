/*
 * Sets a task's state and progress from a duration. The static block takes repositories from the
 * app's Dagger component and hands them to NavigationUtils. It also reads the device id and sets
 * up a lazily created LarkTask. updateTaskProgress writes that task's state and progress text,
 * then launches CompleteTaskCoroutine on the IO dispatcher.
 */
package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.v4.gui.model.LarkTask;

import java.math.BigDecimal;

public final class TaskProgressTracker {
    public static final String appId;
    public static final SynchronizedLazy taskLazy;
    public static TaskRepository taskRepository;
    public static LarkCoinRepository settingsRepository;

    static {
        TaskProgressTracker tracker = new TaskProgressTracker();
        AppComponent2 component = (AppComponent2) LarkPlayerApplication.instance.getSystemService("DaggerService");
        NavigationUtils.setRlInstanceB(tracker, (TaskRepository) component.taskRepositoryProvider.get());
        NavigationUtils.setRlInstanceC(tracker, (LarkCoinRepository) component.settingsRepositoryProvider.get());
        appId = DeviceIdUtil.getUdid(LarkPlayerApplication.instance);
        taskLazy = LazyFactory2.create(TaskFactory.INSTANCE);
    }

    public static LarkTask getTask() {
        return (LarkTask) taskLazy.getValue();
    }

    // Progress is reported in whole minutes and capped at 60 once an hour is reached.
    public static void updateTaskProgress(long durationMs) {
        SystemUtils.isDebugLoggerEnabled();
        // Up to one minute gives state 0, under one hour gives state 1, and an hour or more gives
        // state 2.
        if (durationMs <= 60000) {
            getTask().setState(0);
            getTask().setProgress("0");
        } else if (durationMs < 3600000) {
            // Rounding mode 4 is ROUND_HALF_UP, so 150000 ms gives 2.5, which rounds to 3. The
            // stripped 1E+1 from 600000 ms prints as 10 through toPlainString.
            String minutes = new BigDecimal(durationMs).divide(new BigDecimal(60000), 0, 4).stripTrailingZeros().toPlainString();
            SystemUtils.isDebugLoggerEnabled();
            getTask().setState(1);
            LarkTask task = getTask();
            NullChecks.checkNotNull(minutes);
            task.setProgress(minutes);
        } else {
            getTask().setState(2);
            getTask().setProgress("60");
        }
        LarkTask larkTask = getTask();
        AppUtils4.launchCoroutine(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), null, 0, new CompleteTaskCoroutine(larkTask, null), 3);
    }
}
