/*
 * A cancel listener whose onCancel does nothing, so cancelling has no extra effect.
 */
package app.core;

import android.content.DialogInterface;

public final class DialogCancelListener3 implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
