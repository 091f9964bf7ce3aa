package app.core;

import androidx.fragment.app.Fragment;

/** Told when a child fragment attaches. */
public interface FragmentAttachCallback {
    void onFragmentAttached(Fragment fragment);
}
