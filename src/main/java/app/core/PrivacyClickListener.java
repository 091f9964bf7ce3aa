/*
 * One listener class serves two buttons of a PrivacyVideoOperationFragment, chosen by kind. Kind 0
 * asks the fragment's view model to confirm deleting the file named by the "extra.path" argument.
 * Any other kind unlocks the checked media through PrivacyFolder.unlockMedia with a
 * PrivacyOperationCallback. Both paths do nothing once the fragment has no activity.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.privacy.fragment.PrivacyVideoOperationFragment;

import java.util.ArrayList;

public final class PrivacyClickListener implements View.OnClickListener {
    public final int kind;
    public final PrivacyVideoOperationFragment fragment;

    public PrivacyClickListener(PrivacyVideoOperationFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        PrivacyVideoOperationFragment privacyVideoOperationFragment = this.fragment;
        switch (i) {
            case 0: {
                FragmentActivity activity = privacyVideoOperationFragment.getActivity();
                if (activity != null) {
                    PrivacyMediaActions model = privacyVideoOperationFragment.getViewModel();
                    // Missing arguments or a missing path become an empty string, so
                    // showDeleteConfirm never receives null.
                    String path = privacyVideoOperationFragment.getArguments() != null ? privacyVideoOperationFragment.getArguments().getString("extra.path") : null;
                    model.showDeleteConfirm(activity, path == null ? "" : path);
                }
                return;
            }
            default: {
                FragmentActivity activity = privacyVideoOperationFragment.getActivity();
                if (activity != null) {
                    ArrayList list = privacyVideoOperationFragment.getViewModel().getCheckedMedia();
                    // With no checked media nothing happens. The count is read before the call and
                    // passed to the callback as an int.
                    if (!list.isEmpty()) {
                        int size = list.size();
                        PrivacyFolder.unlockMedia(activity, privacyVideoOperationFragment.getSource(), list,
                                new PrivacyOperationCallback(privacyVideoOperationFragment, activity, size));
                    }
                }
                return;
            }
        }
    }
}
