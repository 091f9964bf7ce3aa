/*
 * Two-way static mapping between ThreadPriority2 values and the integers 0, 1 and 2, built once at
 * class load. toValue and fromValue look up either direction and throw on anything unmapped.
 */
package app.core;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

public abstract class PriorityMapping {
    public static final SparseArray valueToPriority = new SparseArray<>();
    public static final HashMap priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(ThreadPriority2.DEFAULT, 0);
        priorityToValue.put(ThreadPriority2.VERY_LOW, 1);
        priorityToValue.put(ThreadPriority2.HIGHEST, 2);
        // The reverse table is filled from the forward map, so both start with the same three
        // pairs; SparseArray.append accepts keys in whatever order HashMap yields them.
        Iterator it = priorityToValue.keySet().iterator();
        while (it.hasNext()) {
            ThreadPriority2 priority = (ThreadPriority2) it.next();
            valueToPriority.append(((Integer) priorityToValue.get(priority)).intValue(), priority);
        }
    }

    public static int toValue(ThreadPriority2 priority) {
        Integer num = (Integer) priorityToValue.get(priority);
        if (num == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return num.intValue();
    }

    public static ThreadPriority2 fromValue(int value) {
        ThreadPriority2 priority = (ThreadPriority2) valueToPriority.get(value);
        if (priority == null) {
            throw new IllegalArgumentException(StringFormats.format("Unknown Priority for value ", value));
        }
        return priority;
    }
}
