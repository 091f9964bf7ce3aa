/*
 * Supplies the current text of a score-guide dialog's content field as a String.
 */
package app.core;

import com.tordevio.larkplayer.module.other.scoreguide.ScoreGuideDialog;

public final class ScoreGuideTextSupplier implements ObjectSupplier {
   public final ScoreGuideDialog dialog;

   public ScoreGuideTextSupplier(ScoreGuideDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public Object get() {
      ScoreGuideDialog dialog = this.dialog;
      // A null dialog throws through Checks; the isShowing result read just before it is not used.
      if(dialog == null) {
         boolean showing = ScoreGuideDialog.Companion.isShowing();
         Checks.throwParameterIsNull("this$0");
         throw null;
      }

      DialogScoreGuideBinding binding = dialog.dataBinding;
      if(binding == null) {
         Checks.throwUninitialized("dataBinding");
         throw null;
      }

      // String.valueOf turns a null text into "null" rather than throwing.
      return String.valueOf(binding.contentEdit.getText());
   }
}
