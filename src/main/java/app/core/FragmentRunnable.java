/*
 * Runs one of three fragment UI actions on a target object, chosen by the type code given at
 * construction. Type 0 ends the view transition of an animated fragment view and completes its
 * animation effect. Type 1 calls the fragment's start-transition listener with false. Any other
 * type tells the list fragment's ListView that a focusable view is available. The target must be
 * of the class that the chosen type casts to, or run() throws ClassCastException.
 */
package app.core;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

public final class FragmentRunnable implements Runnable {
    public final int type;
    public final Object target;

    public FragmentRunnable(int i4, Object obj) {
        this.type = i4;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i4 = this.type;
        Object obj = this.target;
        switch (i4) {
            case 0:
                FragmentAnimationListener fragmentAnimationListener = (FragmentAnimationListener) obj;
                fragmentAnimationListener.container.endViewTransition(fragmentAnimationListener.fragmentView);
                androidx.fragment.app.DefaultSpecialEffectsControllerAccess.completeAnimationEffect(fragmentAnimationListener.fragment);
                return;
            case 1:
                androidx.fragment.app.FragmentAccess.callStartTransitionListener((Fragment) obj, false);
                return;
            default:
                ViewGroup viewGroup = ((ListFragment) obj).getListView();
                viewGroup.focusableViewAvailable(viewGroup);
                return;
        }
    }
}
