package app.core;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogCancelListener4 implements DialogInterface.OnCancelListener {
   public final DialogFragment dialogFragment;

   public DialogCancelListener4(DialogFragment fragment) {
      this.dialogFragment = fragment;
   }

   /**
    * Forwards the cancel only when the fragment has a dialog; otherwise the event is
    * ignored.
    */
   @Override
   public final void onCancel(DialogInterface dialog) {
      DialogFragment fragment = this.dialogFragment;
      if (fragment.getDialog() != null) {
         fragment.onCancel(fragment.getDialog());
      }

   }
}
