/*
 * Carries one batch of items and extra items, a listener list, a timestamp and a pending flag for
 * a session. run appends the batch to the session's pending lists and dispatches state 5 with the
 * timestamp. onFailed dispatches state 6 with the error code. dispatch acts only on a non-pending
 * task, scheduling a pending copy on the splitter's executor.
 */
package app.core;

import java.util.List;

public final class BatchIngestTask implements IngestCallback {
    public final List extraItems;
    public final List items;
    public final List listeners;
    public final boolean pending;
    public final Constants target;
    public final long timestamp;

    public BatchIngestTask(long timestamp, Constants session, List items, List extraItems, List listeners, boolean pending) {
        this.target = session;
        this.items = items;
        this.extraItems = extraItems;
        this.timestamp = timestamp;
        this.pending = pending;
        this.listeners = listeners;
    }

    @Override
    public final void run() {
        Constants session = this.target;
        session.pendingItems.addAll(this.items);
        session.pendingExtraItems.addAll(this.extraItems);
        Long valueOf = Long.valueOf(this.timestamp);
        // The boxed timestamp is passed in two argument positions of the same state dispatch.
        session.dispatchState(5, 0, null, valueOf, valueOf, null, null);
    }

    @Override
    public final void dispatch() {
        if (!this.pending) {
            List listeners = this.listeners;
            List items = this.items;
            List extraItems = this.extraItems;
            long timestamp = this.timestamp;
            Constants session = this.target;
            session.ingest.getClass();
            Splitter splitter = (Splitter) NullableHolder.holder.get();
            // The follow-up task is marked pending, so it will not dispatch again.
            BatchIngestTask batchIngestTask = new BatchIngestTask(timestamp, session, items, extraItems, listeners, true);
            splitter.getClass();
            // Scheduling needs a current registry entry; without one nothing is queued and an
            // IllegalStateException is thrown.
            if (SharedTaskRegistry.current.get() != null) {
                splitter.executor.execute(new Job2(13, splitter, listeners, batchIngestTask));
                return;
            }
            throw new IllegalStateException("Ingestion should only be called in SplitCompat mode.");
        }
    }

    @Override
    public final void onFailed(int i) {
        this.target.dispatchState(6, i, null, null, null, null, null);
    }
}
