/*
 * Click listener that runs an optional action and then expands a bottom sheet. Both kind branches
 * behave identically, so kind does not change the outcome.
 */
package app.core;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ClickDispatcher3 implements View.OnClickListener {
    public final Runnable action;
    public final BottomSheetBehavior sheet;

    /**
     * The action may be null and is then skipped. The sheet must be non-null, or every click
     * throws.
     */
    public ClickDispatcher3(ActionRunnable actionRunnable, BottomSheetBehavior actionSheet, int i) {
        this.kind = i;
        this.action = actionRunnable;
        this.sheet = actionSheet;
    }

    public final int kind;

    @Override
    public final void onClick(View view) {
        // The action runs before the state change, so when it runs the sheet has not yet been
        // asked to change state.
        switch (this.kind) {
            case 0: {
                BottomSheetBehavior stateHolder = this.sheet;
                Runnable runnable = this.action;
                if (stateHolder == null) {
                    Intrinsics.throwParameterIsNullNPE("$this_apply");
                    throw null;
                } else if (runnable != null) {
                    runnable.run();
                }
                // State 3 is BottomSheetBehavior's expanded state.
                stateHolder.setState(3);
                return;
            }
            default: {
                BottomSheetBehavior stateHolder2 = this.sheet;
                Runnable runnable2 = this.action;
                if (stateHolder2 == null) {
                    Intrinsics.throwParameterIsNullNPE("$this_apply");
                    throw null;
                } else if (runnable2 != null) {
                    runnable2.run();
                }
                stateHolder2.setState(3);
                return;
            }
        }
    }
}
