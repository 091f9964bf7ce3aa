/*
 * Wraps a Function0 as another Function0 whose behaviour is fixed by the kind given at
 * construction. invoke either runs the wrapped producer for its side effect or uses it to resolve
 * a ViewModelStore. The producer is called afresh on each invocation, so no owner or store is
 * cached between calls.
 */
package app.core;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Kinds 0, 1 and 9 run the owner action and return Unit; every other kind returns the owner's
 * view model store.
 */
public final class ViewModelProducer extends Lambda implements Function0 {
    /**
     * For store kinds it must return a ViewModelStoreOwner; for action kinds its result is
     * discarded.
     */
    public final Function0 ownerProducer;
    public final int kind;

    public ViewModelProducer(Function0 ownerProducer, int variant) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = variant;
        this.ownerProducer = ownerProducer;
    }

    /**
     * All branches behave alike: ownerProducer must yield a ViewModelStoreOwner or the cast throws, and a
     * null store fails the not-null check.
     */
    public final ViewModelStore resolveViewModelStore() {
        switch (kind) {
            case 2: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                RuntimeChecks.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            case 3:
            case 4: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                RuntimeChecks.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            case 5: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                RuntimeChecks.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            case 6:
            case 7:
            case 8:
            case 10:
            case 11: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                RuntimeChecks.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                RuntimeChecks.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            // Kinds with no case above, including negatives, kinds over 24, and 0, 1 and 9 when
            // this is called directly, land here and behave the same.
            default: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                RuntimeChecks.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }
    }

    /**
     * Only kind 1 checks ownerProducer for null; every other kind calls it directly, so a null
     * producer throws for those kinds.
     */
    public final void runOwnerAction() {
        switch (kind) {
            case 1:
                if (ownerProducer != null) ownerProducer.invoke();
                break;
            case 9:
                ownerProducer.invoke();
                break;
            default:
                ownerProducer.invoke();
                break;
        }
    }

    @Override public final Object invoke() {
        switch (kind) {
            // Kind 0 reaches the default branch of runOwnerAction, which calls the producer
            // unconditionally, just as case 9 does.
            case 0: runOwnerAction(); return Unit.INSTANCE;
            case 1: runOwnerAction(); return Unit.INSTANCE;
            case 9: runOwnerAction(); return Unit.INSTANCE;
            // For example, kind 4 returns the owner's store, while kind 9 runs the producer and
            // returns Unit.
            default: return resolveViewModelStore();
        }
    }
}
