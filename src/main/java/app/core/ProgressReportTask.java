package app.core;

import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.util.TimerTask;

import kotlin.Unit;

/**
 * Runs on the progress timer: reads the position on the main thread and stores the time played so
 * far on the play event's row, on the reporter's executor.
 */
public final class ProgressReportTask extends TimerTask {
    public final VideoPlayReporter reporter;
    public final Player player;
    public final VideoPlayInfo info;

    public ProgressReportTask(VideoPlayReporter reporter, Player player, VideoPlayInfo info) {
        this.reporter = reporter;
        this.player = player;
        this.info = info;
    }

    @Override
    public void run() {
        MainThreadExecutor.post(() -> {
            // Time played before the last seek plus the span since it.
            long playedTime = info.playedTime + player.getCurrentPosition() - info.decodeDuration;
            reporter.executor.execute(
                    () -> new PlayEventUpdater(reporter, info, playedTime, null).invokeSuspend(Unit.INSTANCE));
        });
    }
}
