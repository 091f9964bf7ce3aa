/*
 * Runs a deferred biometric prompt step against a weakly held target, doing nothing if the target
 * has been collected. The first constructor always schedules showing the prompt. The second takes
 * a view model and a kind that selects which flag run clears.
 */
package app.core;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricFragmentAccess;
import androidx.biometric.BiometricViewModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakFragmentTask implements Runnable {

    public final int kind;
    public final WeakReference target;

    public WeakFragmentTask(BiometricFragment biometricfragment) {
        kind = 0;
        target = new WeakReference<>(biometricfragment);
    }

    @Override
    public final void run() {
        // Read once into a local, so the referent stays strongly reachable for the rest of run.
        Object referent = target.get();
        // Kind 0 targets a BiometricFragment; kind 1 and any other value target the BiometricViewModel and
        // clear delayingPrompt or ignoringCancel respectively.
        switch (kind) {
            case 0:
                if (referent != null)
                    BiometricFragmentAccess.showPromptForAuthentication((BiometricFragment)referent);
                return;
            case 1:
                if (referent != null)
                    BiometricFragmentAccess.setDelayingPrompt((BiometricViewModel)referent, false);
                return;
            default:
                if (referent != null)
                    BiometricFragmentAccess.setIgnoringCancel((BiometricViewModel)referent, false);
                return;
        }
    }

    public WeakFragmentTask(BiometricViewModel state, int i) {
        kind = i;
        // Both branches store the same weak reference, so the kind only affects run.
        if (i != 2) {
            target = new WeakReference<>(state);
            return;
        }
        target = new WeakReference<>(state);
    }
}
