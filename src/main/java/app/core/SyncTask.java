/*
 * Builds a copy of the stored session state in which only the status and the error code are
 * replaced. It then passes the copy to every listener of the registry through deliver.
 */
package app.core;

/**
 * Delivers a session state again with the given status and error code.
 */
public final class SyncTask implements Runnable {
    public final SyncRegistry registry;
    public final KeyframeData state;
    public final int status;
    public final int errorCode;

    public SyncTask(SyncRegistry registry, KeyframeData state, int status, int errorCode) {
        this.registry = registry;
        this.state = state;
        this.status = status;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        KeyframeData state = this.state;
        // The session id, byte counts, module names and languages are copied from the old state
        // unchanged.
        this.registry.deliver(KeyframeData.create(state.sessionId, this.status, this.errorCode,
                state.bytesDownloaded, state.totalBytesToDownload, state.moduleNames, state.languages));
    }
}
