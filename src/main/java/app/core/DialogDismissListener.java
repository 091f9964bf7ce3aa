package app.core;

import android.content.DialogInterface;

/**
 * Dismissal has no effect here beyond the read noted below.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
   @Override
   public void onDismiss(DialogInterface dialogInterface) {
      // Only reads the status value; it is not used further.
      int status = DialogStatus.value;
   }
}
