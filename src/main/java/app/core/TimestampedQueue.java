/*
 * A synchronized ring buffer of values paired with timestamps that rise from head to tail. Values
 * are added at the tail and removed from the head. When the arrays are full they double in size
 * and are unwrapped so that head returns to 0. Polling either takes the oldest value or drains
 * values up to a given time.
 */
package app.core;

import java.util.Arrays;

public final class TimestampedQueue {

    public long[] timestamps;
    public Object[] values;
    public int size;
    public int head;

    public TimestampedQueue() {
        timestamps = new long[10];
        values = new Object[10];
    }

    // A timestamp not later than the newest one discards everything queued so far.
    public synchronized void add(long timestamp, Object value) {
        if (size > 0) {
            // Finds the index of the newest entry; for example, head 8, size 4 and capacity 10
            // give (8+3)%10 = 1.
            int tail = (head + size - 1) % values.length;
            if (timestamp <= timestamps[tail]) {
                clear();
            }
        }
        // Must run before the tail is computed, because growing resets head to 0 and changes the
        // array length.
        grow();
        int tail = (head + size) % values.length;
        timestamps[tail] = timestamp;
        values[tail] = value;
        size++;
    }

    public synchronized void clear() {
        head = 0;
        size = 0;
        // Only values are nulled; stale timestamps remain, since head and size alone mark which
        // slots are live.
        Arrays.fill(values, null);
    }

    public void grow() {
        int capacity = values.length;
        if (size < capacity) {
            return;
        }
        int newCapacity = capacity * 2;
        long[] newTimestamps = new long[newCapacity];
        Object[] newValues = new Object[newCapacity];
        // The wrapped part before head is appended after the head-to-end part, so the oldest entry
        // lands at index 0. For example, capacity 4 with head 2 copies slots 2 and 3, then 0 and
        // 1.
        int headToEnd = capacity - head;
        System.arraycopy(timestamps, head, newTimestamps, 0, headToEnd);
        System.arraycopy(values, head, newValues, 0, headToEnd);
        if (head > 0) {
            System.arraycopy(timestamps, 0, newTimestamps, headToEnd, head);
            System.arraycopy(values, 0, newValues, headToEnd, head);
        }
        timestamps = newTimestamps;
        values = newValues;
        head = 0;
    }

    // Removes values up to the given timestamp; unless onlyExpired is set, a later
    // value is taken too when it lies closer to the timestamp than the last one taken.
    public Object pollUntil(long maxTimestamp, boolean onlyExpired) {
        Object result = null;
        long bestDifference = Long.MAX_VALUE;
        // Not synchronized itself; pollExpired holds the lock when it calls this. Example: max 100
        // with timestamps 90, 98 and 103, and onlyExpired false. 90 and 98 are removed, leaving a
        // difference of 2. 103 lies 3 ahead, which is not closer than 2, so it stays and 98 is
        // returned. A timestamp of 101 would be 1 ahead, so it would be removed and returned.
        // After that, bestDifference is negative, which stops the loop at the next later entry.
        while (size > 0) {
            long difference = maxTimestamp - timestamps[head];
            if (difference < 0 && (onlyExpired || -difference >= bestDifference)) {
                break;
            }
            result = removeHead();
            bestDifference = difference;
        }
        return result;
    }

    public synchronized Object poll() {
        return size == 0 ? null : removeHead();
    }

    public synchronized Object pollExpired(long timestamp) {
        return pollUntil(timestamp, true);
    }

    public Object removeHead() {
        // Requires a non-empty queue; poll checks size before calling.
        Checks.checkStateFlag(size > 0);
        Object value = values[head];
        values[head] = null;
        // Wraps head from the last slot back to 0.
        head = (head + 1) % values.length;
        size--;
        return value;
    }

    public synchronized int count() {
        return size;
    }
}
