package app.core;

import android.content.DialogInterface;

import androidx.preference.MultiSelectListPreferenceDialogAccess;
import androidx.preference.MultiSelectListPreferenceDialogFragment;

/**
 * Keeps a multi-select preference dialog's pending choices in step with its checkboxes. Each click
 * adds or removes the entry value at the clicked index in the fragment's new-values set. It then
 * updates the fragment's changed flag.
 */
public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
   public final MultiSelectListPreferenceDialogFragment fragment;

   public MultiChoiceListener(MultiSelectListPreferenceDialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
      MultiSelectListPreferenceDialogFragment fragmentToUpdate = this.fragment;
      MultiSelectListPreferenceDialogFragment valuesOwner = this.fragment;
      if(isChecked) {
         MultiSelectListPreferenceDialogFragment entriesOwner = this.fragment;
         // Set.add returns false when the value is already present, and it is OR-ed with the
         // existing flag. This makes the flag sticky: once true, no later click clears it.
         MultiSelectListPreferenceDialogAccess.setPreferenceChanged(fragmentToUpdate, MultiSelectListPreferenceDialogAccess.getNewValues(valuesOwner).add(MultiSelectListPreferenceDialogAccess.getEntryValues(entriesOwner)[which].toString()) | MultiSelectListPreferenceDialogAccess.isPreferenceChanged(entriesOwner));
      } else {
         MultiSelectListPreferenceDialogFragment entriesOwner = this.fragment;
         // Unchecking works the same way: removing a value that is absent returns false and leaves
         // the flag as it was.
         MultiSelectListPreferenceDialogAccess.setPreferenceChanged(fragmentToUpdate, MultiSelectListPreferenceDialogAccess.getNewValues(valuesOwner).remove(MultiSelectListPreferenceDialogAccess.getEntryValues(entriesOwner)[which].toString()) | MultiSelectListPreferenceDialogAccess.isPreferenceChanged(entriesOwner));
      }

   }
}
