package app.core;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/**
 * Base of the typed holders (see TypedBase): keeps the kind that each subclass passes.
 */
public abstract class BaseViewModel2 {
    public final int kind;

    public BaseViewModel2(int kind) {
        this.kind = kind;
    }

    /** Starts block on the IO dispatcher in the global scope, tied to no lifecycle. */
    public static Job launch(Function2 block) {
        return BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    }
}
