package app.core;

import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class FlowOperators extends IteratorSequences {
    public static final ListIterableAdapter atMost(SplittingSequence splittingSequence) {
        return new ListIterableAdapter(splittingSequence);
    }

    public static final SequenceCombinator windowIterator(SplittingSequence splittingSequence, ClickActionHandler2 handler) {
        return new SequenceCombinator(splittingSequence, handler);
    }

    /**
     * Collects the iterable into a list. Empty input gives EmptyList.INSTANCE and one element gives a singleton
     * list. Otherwise a new ArrayList is returned, in iteration order.
     */
    public static final List windowIteratorLoops(Sequence asIterable) {
        Iterator it = asIterable.iterator();
        if (!it.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return AppHelper2.singletonListOf(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
