package app.core;

/** Settings of one start-up run; timeout is told when every start-up task has finished. */
public final class StartupConfig {
    public final DownloadDispatcherHelper timeout;

    public StartupConfig(DownloadDispatcherHelper timeout) {
        this.timeout = timeout;
    }
}
