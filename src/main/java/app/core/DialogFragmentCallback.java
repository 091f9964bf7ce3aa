package app.core;

import androidx.lifecycle.Observer;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.Objects;

public final class DialogFragmentCallback implements Observer {
    public final DialogFragment fragment;

    public DialogFragmentCallback(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object owner) {
        // A null owner does nothing.
        if (owner != null) {
            DialogFragment dialogFragment = this.fragment;
            if (dialogFragment.getShowsDialog()) {
                View viewRequireView = dialogFragment.requireView();
                // The view becomes the content view of the dialog getDialog returns, so a view already
                // inside a container throws IllegalStateException.
                if (viewRequireView.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                // When getDialog returns null, the view is left unattached.
                if (dialogFragment.getDialog() != null) {
                    if (Log.isLoggable("FragmentManager", 3)) {
                        Objects.toString(dialogFragment.getDialog());
                    }
                    dialogFragment.getDialog().setContentView(viewRequireView);
                }
            }
        }
    }
}
