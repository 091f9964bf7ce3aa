/*
 * Dialog click listener that runs a stored Runnable when a button is clicked, ignoring the which
 * argument.
 */
package app.core;

import android.content.DialogInterface;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Runnable task;

    public DialogClickListener2(Runnable runnable, int kind) {
        this.kind = kind;
        this.task = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Runnable task = this.task;
        switch (kind) {
            case 0:
                // A null task is reported through RuntimeChecks as "$removeTask" and then throws,
                // so a listener built with null fails on its first click, not at construction.
                if (task != null) {
                    task.run();
                    return;
                }

                RuntimeChecks.throwParameterIsNull("$removeTask");
                throw null;
            default:
                if (task != null) {
                    task.run();
                    return;
                }

                RuntimeChecks.throwParameterIsNull("$removeTask");
                throw null;
        }
    }
}
