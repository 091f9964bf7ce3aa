/*
 * Abstract sink exposing an activity result contract, taking pushed input with launch options, and
 * closable.
 */
package app.core;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public abstract class AbstractSink {
    public abstract void close();

    public abstract ActivityResultContract getSink();

    public abstract void push(Object obj, ActivityOptionsCompat options);
}
