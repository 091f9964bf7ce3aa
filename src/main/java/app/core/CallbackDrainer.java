/*
 * Runs and then empties an owner's queue of pending PlayerCommands when posted as a Runnable. It
 * executes each command from a copy of the owner's listeners list, newest first, then clears the
 * shared list.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;

public final class CallbackDrainer implements Runnable {
    public final int kind;
    public final DeferredTask2 owner;

    public CallbackDrainer(DeferredTask2 deferredTask2, int i){
        this.kind = i;
        this.owner = deferredTask2;
    }

    @Override
    public final void run() {
        // Any kind other than 0 takes the default branch, which does the same work as case 0.
        switch(this.kind){
            case 0:{
                if (this.owner != null) {
                    ArrayList listeners = this.owner.listeners;
                    // Looping over a copy keeps commands that change the list while they execute
                    // from disturbing the loop.
                    List snapshot = CollectionsKt.toList(listeners);
                    // Run the pending commands from the last one to the first.
                    for (int i = snapshot.size() - 1; -1 < i; i--) {
                        ((PlayerCommand) snapshot.get(i)).execute();
                    }
                    // Clearing the original list drops every entry, including any added while the
                    // loop ran, so those are never executed here.
                    listeners.clear();
                    return;
                } else {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
            }
            default: {
                if (this.owner != null) {
                    ArrayList listeners = this.owner.listeners;
                    List snapshot = CollectionsKt.toList(listeners);
                    for (int i = snapshot.size() - 1; -1 < i; i--) {
                        ((PlayerCommand) snapshot.get(i)).execute();
                    }
                    listeners.clear();
                    return;
                } else {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
            }
        }
    }
}
