/*
 * A coroutine body written as a state machine: invoke makes a fresh copy through create and runs
 * invokeSuspend, which starts the full scan of $scanner under the tag "BaseMusicActivity". When
 * the scan suspends, the body returns the suspended marker and is later resumed with label 1,
 * which only rethrows a failed result.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Runs a full media scan on the given scanner, for example once storage access has been granted.
 */
public final class ScanTask extends SuspendLambda implements Function2 {
    public final MediaScanner2 $scanner;
    public int label;

    public ScanTask(MediaScanner2 scanner, Continuation continuation) {
        super(2, continuation);
        this.$scanner = scanner;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScanTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScanTask(this.$scanner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // Set before the call, so that a resume after suspension enters case 1.
                this.label = 1;
                if (MediaScanner2.Companion.runFullScan(this.$scanner, "BaseMusicActivity", true, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                // No label other than 0 or 1 is ever set, so this case is not reached in normal
                // runs.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
