/*
 * Coroutine step that receives one CacheState at a time, remembers the last delivered state in a
 * shared ListCacheCollectorImpl, and calls at most one handler per state, chosen by event type.
 * handle makes a fresh copy through create with the state as input, then runs invokeSuspend on it.
 * Every copy gets the same cache object, so the memory of the last state survives across calls. An
 * event whose timestamp equals the last one is dropped, and a null handler is skipped.
 */
package app.core;

import kotlin.Unit;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Takes the latest cache state and forwards its event to the matching callback.
 */
public final class ItemChangeCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements PairHandler {
    /**
     * The CacheState for this run; create sets it before invokeSuspend reads it.
     */
    public Object input;
    public final PairHandler onFirst;
    public final ListCacheCollectorImpl cache;
    public final PairHandler onReplace;
    public final PairHandler onAppend;
    public final TripleHandler onRemove;
    public final SingleHandler onSkip;

    public ItemChangeCollector(PairHandler onFirst, ListCacheCollectorImpl cache, PairHandler onReplace,
            PairHandler onAppend, TripleHandler onRemove, SingleHandler onSkip, Continuation continuation) {
        // Arity 2 matches handle's two arguments, the state and the continuation.
        super(2, continuation);
        this.onFirst = onFirst;
        this.cache = cache;
        this.onReplace = onReplace;
        this.onAppend = onAppend;
        this.onRemove = onRemove;
        this.onSkip = onSkip;
    }

    @Override
    public final Object handle(Object state, Object continuation) {
        return ((ItemChangeCollector) create((CacheState) state, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        ItemChangeCollector collector = new ItemChangeCollector(onFirst, cache, onReplace, onAppend, onRemove, onSkip,
                continuation);
        collector.input = state;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any handler runs.
        RuntimeChecks.throwOnFailure(result);
        CacheState state = (CacheState) input;
        CacheEvent event = state.event;
        boolean isEmpty = event instanceof EmptyState;
        PairHandler onFirst = this.onFirst;
        Unit unit = Unit.INSTANCE;
        Map items = state.items;
        // An empty event goes to onFirst with an empty list and leaves the cache unchanged, so the
        // next real state is still compared with the earlier one.
        if (isEmpty) {
            if (onFirst != null) {
                onFirst.handle(items, kotlin.collections.EmptyList.INSTANCE);
            }
            return unit;
        }
        ListCacheCollectorImpl cache = this.cache;
        Object previous = cache.value;
        PairHandler onReplace = this.onReplace;
        // The first state delivers all current values
        if (previous == null) {
            // Cached before onReplace runs, so a later state carrying the same event timestamp is
            // dropped.
            cache.value = state;
            if (onReplace != null) {
                onReplace.handle(items, items.values());
            }
            return unit;
        }
        CacheState last = (CacheState) previous;
        if (last != null) {
            CacheEvent lastEvent = last.event;
            if (lastEvent != null) {
                // Example: a last event at timestamp 100 and a new event at 100 return here
                // without touching the cache, while a new event at 101 goes on.
                long timestamp = event.timestamp;
                // Skip an event that was already delivered
                if (lastEvent.timestamp == timestamp) {
                    return unit;
                }
            }
        }
        // Updated before dispatch, so the cache records this state even if the chosen handler
        // throws.
        cache.value = state;
        if (event instanceof CollectionUpdate) {
            if (onFirst != null) {
                onFirst.handle(items, ((CollectionUpdate) event).getNewValues());
            }
        } else if (event instanceof ValueUpdate) {
            if (onReplace != null) {
                onReplace.handle(items, ((ValueUpdate) event).value);
            }
        } else if (event instanceof SnapshotUpdate) {
            PairHandler onAppend = this.onAppend;
            if (onAppend != null) {
                onAppend.handle(items, ((SnapshotUpdate) event).getValues());
            }
        } else if (event instanceof SingleItemUpdate) {
            TripleHandler onRemove = this.onRemove;
            if (onRemove != null) {
                // Arguments are passed as items, then the event's newItem, then its oldItem.
                onRemove.accept(items, ((SingleItemUpdate) event).newItem, ((SingleItemUpdate) event).oldItem);
            }
        } else if (event instanceof ClearUpdate) {
            SingleHandler onSkip = this.onSkip;
            if (onSkip != null) {
                onSkip.invoke(items);
            }
        } else {
            boolean empty = event instanceof EmptyState;
        }
        return unit;
    }
}
