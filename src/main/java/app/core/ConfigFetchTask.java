/*
 * Runnable that reads one config flag for the app's id from the owner's measurement component and
 * hands the value to another thread through a shared AtomicReference. The int passed to the
 * constructor picks the flag type, and run dispatches on it. Each path sets the reference inside a
 * block synchronized on it and notifies in finally, so a thread waiting on that reference wakes
 * once the value or a failure arrives.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ConfigFetchTask implements Runnable {
    public final int taskType;
    public final AnalyticsEventLogger owner;
    /**
     * Serves both as the hand-off slot and as the monitor that waiting threads block on; the
     * caller creates it and passes it in.
     */
    public final AtomicReference result;

    public ConfigFetchTask(AnalyticsEventLogger owner, AtomicReference atomicReference, int i) {
        this.taskType = i;
        this.owner = owner;
        this.result = atomicReference;
    }

    private final void fetchLong() {
        synchronized (this.result) {
            try {
                this.result.set(((MeasurementComponent) this.owner.component).config.getLong(((MeasurementComponent) this.owner.component).getAppMetadata().getGmpAppId(), ConfigKeys.LONG_FLAG));
            } finally {
                // notify must be called while holding the reference's lock, which is why it sits
                // inside the synchronized block; in finally it also fires when the lookup throws,
                // leaving the reference at its previous value.
                this.result.notify();
            }
        }
    }

    private final void fetchString() {
        synchronized (this.result) {
            try {
                ComponentCache store = ((MeasurementComponent) this.owner.component).config;
                String id = ((MeasurementComponent) this.owner.component).getAppMetadata().getGmpAppId();
                ConfigFlag flag = ConfigKeys.STRING_FLAG;
                String value;
                // Without an id there is nothing to look up in the store.
                if (id == null) {
                    store.getClass();
                    // The flag resolves a null raw value itself, so a missing id yields whatever
                    // resolve returns for null.
                    value = (String) flag.resolve(null);
                } else {
                    // With an id, the raw value stored under that id and the flag's key is passed
                    // through resolve to get the typed string.
                    value = (String) flag.resolve(store.source.get(id, flag.key));
                }
                this.result.set(value);
            } finally {
                this.result.notify();
            }
        }
    }

    private final void fetchBoolean() {
        synchronized (this.result) {
            try {
                this.result.set(((MeasurementComponent) this.owner.component).config.getBoolean(((MeasurementComponent) this.owner.component).getAppMetadata().getGmpAppId(), ConfigKeys.BOOLEAN_FLAG));
            } finally {
                this.result.notify();
            }
        }
    }

    private final void fetchDouble() {
        synchronized (this.result) {
            try {
                this.result.set(((MeasurementComponent) this.owner.component).config.getDouble(((MeasurementComponent) this.owner.component).getAppMetadata().getGmpAppId(), ConfigKeys.DOUBLE_FLAG));
            } finally {
                this.result.notify();
            }
        }
    }

    @Override
    public final void run() {
        // Type codes are 0 long, 1 string, 2 boolean and 3 double; any other value, negatives
        // included, falls to the int flag in default.
        switch (this.taskType) {
            default:
                synchronized (this.result) {
                    try {
                        this.result.set(((MeasurementComponent) this.owner.component).config.getInt(((MeasurementComponent) this.owner.component).getAppMetadata().getGmpAppId(), ConfigKeys.INT_FLAG));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            case 2:
                fetchBoolean();
                return;
            case 1:
                fetchString();
                return;
            case 3:
                fetchDouble();
                return;
            case 0:
                fetchLong();
                return;
        }
    }
}
