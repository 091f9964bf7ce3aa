/*
 * A coroutine state machine that runs the fragment's addSelectedItems once. Label 0 starts the
 * call and label 1 takes the resume after it suspended.
 */
package app.core;

import com.tordevio.v4.gui.fragment.AddMediasFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Coroutine body of the add screen's confirm click: adds the selected items. */
public final class AddMediasConfirmTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AddMediasFragment owner;
    public int label;

    public AddMediasConfirmTask(AddMediasFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs on a fresh copy made by create, so each launch has its own label.
        return ((AddMediasConfirmTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddMediasConfirmTask(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label becomes 1 before the call, so a resume after suspension enters case 1
                // instead of adding the items again.
                this.label = 1;
                if (this.owner.addSelectedItems(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, a failed result from addSelectedItems is rethrown; a successful one
                // is dropped.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means the coroutine was resumed without having been started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
