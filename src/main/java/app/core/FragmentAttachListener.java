/*
 * Forwards each attach callback to the held fragment's onAttachFragment, passing along the
 * fragment that was attached.
 */
package app.core;

import androidx.fragment.app.Fragment;

public final class FragmentAttachListener implements FragmentAttachCallback {
    public final Fragment fragment;

    public FragmentAttachListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentAttached(Fragment fragment) {
        this.fragment.onAttachFragment(fragment);
    }
}
