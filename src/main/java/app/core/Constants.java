package app.core;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared defaults of the split-install sessions.
 */
public final class Constants {
    /** The status of a session that has not reported one yet (unknown). */
    public static final int defaultValue = 0;

    /** The listener registries that session states go to, in this order. */
    public SyncRegistry primaryHub;
    public SyncRegistry secondaryHub;

    /** The pause between two progress reports of a session. */
    public static final long RETRY_DELAY_MS = 1000L;

    /** Set when the running session is cancelled. */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /** Where the splitter that ingests downloaded splits is found. */
    public final NullableHolder ingest = NullableHolder.INSTANCE;
    /** The modules and the languages that count as installed. */
    public final Set pendingItems = new HashSet();
    public final Set pendingExtraItems = new HashSet();
    /** The current session state. */
    public final AtomicReference state = new AtomicReference(KeyframeData.create(0, 0, 0, 0L, 0L, null, null));
    public final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Moves the session to status with errorCode; a null argument keeps the value of the current
     * state. The new state goes to both registries; false when another update came first.
     */
    public final boolean dispatchState(int status, int errorCode, Integer sessionId, Long bytesDownloaded, Long totalBytesToDownload, List moduleNames, List languages) {
        KeyframeData previous = (KeyframeData) this.state.get();
        KeyframeData next = KeyframeData.create(
                sessionId != null ? sessionId : previous.sessionId,
                status,
                errorCode,
                bytesDownloaded != null ? bytesDownloaded : previous.bytesDownloaded,
                totalBytesToDownload != null ? totalBytesToDownload : previous.totalBytesToDownload,
                moduleNames != null ? moduleNames : previous.moduleNames,
                languages != null ? languages : previous.languages);
        if (!this.state.compareAndSet(previous, next)) {
            return false;
        }
        if (this.primaryHub != null) {
            this.primaryHub.deliver(next);
        }
        if (this.secondaryHub != null) {
            this.secondaryHub.deliver(next);
        }
        return true;
    }

    private Constants() {
    }
}
