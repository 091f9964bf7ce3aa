/*
 * One DialogInterface click listener whose kind picks the action and how the target is cast. Kind
 * 0 shows a weakly held MediaViewModel again. Kind 1 marks a fingerprint dialog's negative-button
 * press as pending. Kind 2 stores the clicked index as a list preference choice, forwards a
 * positive click and dismisses. Any other kind only dismisses.
 */
package app.core;

import android.content.DialogInterface;

import androidx.biometric.FingerprintDialogAccess;
import androidx.biometric.FingerprintDialogFragment;
import androidx.preference.ListPreferenceDialogAccess;
import androidx.preference.ListPreferenceDialogFragment;

import java.lang.ref.WeakReference;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override  // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                // Kind 0 needs target to be a WeakReference. If the view model has been collected,
                // the click does nothing.
                MediaViewModel mediaViewModel = (MediaViewModel)((WeakReference)this.target).get();
                if(mediaViewModel != null) {
                    mediaViewModel.setVisible(true);
                }
                return;
            }
            case 1: {
                FingerprintDialogAccess.setNegativeButtonPressPending((FingerprintDialogFragment)this.target, true);
                return;
            }
            case 2: {
                ListPreferenceDialogFragment listPreferenceDialogFragment = (ListPreferenceDialogFragment)this.target;
                // which is the tapped entry's position in the list, recorded before the fragment
                // handles the click.
                ListPreferenceDialogAccess.setClickedDialogEntryIndex(listPreferenceDialogFragment, which);
                // -1 is DialogInterface.BUTTON_POSITIVE, so the fragment treats a list tap as
                // confirming the stored index.
                listPreferenceDialogFragment.onClick(dialogInterface, -1);
                dialogInterface.dismiss();
                return;
            }
            default: {
                dialogInterface.dismiss();
                return;
            }
        }
    }

    /**
     * Wraps the view model in a WeakReference, as case 0 requires, so this listener does not hold
     * the view model strongly.
     */
    public DialogClickListener3(MediaViewModel mediaViewModel) {
        this.kind = 0;
        this.target = new WeakReference(mediaViewModel);
    }
}
