package app.core;

import android.content.Context;
import android.util.SparseBooleanArray;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

/**
 * What value holds depends on the constructor used. Type 4 holds a MeasurementComponent, type 3 a
 * SparseBooleanArray, and type 1 a list. The list methods and finish cast without checking the
 * type.
 */
public abstract class ValueHolder implements AnimatableValue, AppComponentProvider {
    public final int type;
    public final Object value;

    public ValueHolder(final int type, final Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final List getKeyframes() {
        return (List) this.value;
    }

    @Override
    public final boolean isStatic() {
        final Object value = this.value;
        // A list with a single hold keyframe counts as static, the same as a list with none.
        return ((List) value).isEmpty() || (((List) value).size() == 1 && ((Keyframe2) ((List) value).get(0)).isHold());
    }

    /**
     * Detaches the component's ServiceLifecycle before shutting it down. Only a type 4 holder
     * passes the cast.
     */
    public void finish() {
        final WorkerScheduler uninjectableKeys = ((MeasurementComponent) this.value).scheduler;
        MeasurementComponent.requireInitialized(uninjectableKeys);
        uninjectableKeys.shutdown();
    }

    @Override
    public final String toString() {
        switch (type) {
            default: {
                return super.toString();
            }
            case 1: {
                final StringBuilder sb = new StringBuilder();
                final List list = (List) this.value;
                // An empty list prints as an empty string, not as "values=[]".
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            }
        }
    }

    // Type 3 holds a SparseBooleanArray, every other type a bounded queue.
    public ValueHolder(int type) {
        this.type = type;
        if (type != 3) {
            value = new ArrayDeque(20);
            return;
        }
        value = new SparseBooleanArray();
    }

    public final void enqueue(PendingEvent event) {
        // When 20 events are already queued, a new event is dropped silently. The oldest ones are
        // kept.
        Object queue = this.value;
        if (((Queue) queue).size() < 20) {
            ((Queue) queue).offer(event);
        }
    }

    public ValueHolder(MeasurementComponent component) {
        type = 4;
        AppUtils4.checkNotNull(component);
        value = component;
    }

    @Override
    public final ClockProvider getTracker() { throw null; }

    @Override
    public final LogContext getPlayerSession() { throw null; }

    @Override
    public final Context getContext() { throw null; }

    @Override
    public final EventLogger getEventLogger() { throw null; }

    @Override
    public final WorkerScheduler getDownloadManager() { throw null; }
}
