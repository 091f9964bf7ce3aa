package app.core;

import kotlin.Unit;

/**
 * Progress callback for locking media into the privacy folder that ignores the progress.
 */
public final class LockResultAction implements TwoArgFunction {
    public static final LockResultAction DEFAULT = new LockResultAction();

    @Override
    public final Object invoke(Object done, Object total) {
        return Unit.INSTANCE;
    }
}
