package app.core;

import androidx.core.util.Consumer;

/**
 * A value and the consumer that RefreshCoroutine hands it to on each run.
 */
public final class RefreshSource {
    public final Consumer sink;
    public Object value;

    public RefreshSource(Consumer sink, Object value) {
        this.sink = sink;
        this.value = value;
    }
}
