package app.core;

/**
 * The buffer of a shared flow: items is a ring (its size a power of two) of the values kept for
 * replay followed by the queue of suspended emitters; head is the index of its oldest slot.
 */
public class ContentRepository {
    public Object[] items;
    public long replayIndex;
    public long minCollectorIndex;
    public int bufferSize;
    public int queueSize;

    public final long getHead() {
        return Math.min(minCollectorIndex, replayIndex);
    }

    /** Drops the cancelled emitters (slots set to e16.NO_VALUE) from the end of the queue. */
    public final void cleanUpTail() {
        if (items == null || queueSize == 0) {
            return;
        }
        Object[] buffer = items;
        while (queueSize > 0 && buffer[(int) (getHead() + bufferSize + queueSize - 1) & buffer.length - 1] == e16.NO_VALUE) {
            queueSize--;
            e16.setBufferAt(buffer, getHead() + bufferSize + queueSize, null);
        }
    }

    /**
     * Collects the flow into collector: each value in the buffer from the collector's index on, in
     * order, then waits until cancelled. Stand-in for the shared flow's collect: values emitted
     * later don't reach a waiting collector.
     */
    public static Object fetch(ContentRepository owner, FlowEmitter collector, kotlin.coroutines.Continuation completion) {
        ResumeContinuation3 cont;
        if (completion instanceof ResumeContinuation3 && (((ResumeContinuation3) completion).label & Integer.MIN_VALUE) != 0) {
            cont = (ResumeContinuation3) completion;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new ResumeContinuation3(owner, completion);
        }
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(cont.result);
        if (cont.label == 0) {
            cont.repository = owner;
            cont.flow = collector;
            cont.collector = new ContinuationSlot();
            synchronized (owner) {
                cont.collector.slotIndex = owner.replayIndex;
            }
        } else if (cont.label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            ContentRepository repository = cont.repository;
            Object value = null;
            boolean taken = false;
            synchronized (repository) {
                long index = Math.max(cont.collector.slotIndex, repository.getHead());
                if (index < repository.getHead() + repository.bufferSize) {
                    value = repository.items[(int) index & repository.items.length - 1];
                    cont.collector.slotIndex = index + 1;
                    taken = true;
                }
            }
            if (!taken) {
                cont.label = 2;
                return kotlinx.coroutines.DelayKt.awaitCancellation(cont);
            }
            cont.label = 1;
            if (cont.flow.emit(value, cont) == suspended) {
                return suspended;
            }
        }
    }
}
