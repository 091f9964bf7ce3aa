package androidx.biometric;

/**
 * Reaches the view model of a FingerprintDialogFragment, which the library keeps package-private.
 */
public final class FingerprintDialogAccess {
    private FingerprintDialogAccess() {
    }

    /** Marks the negative button as pressed, as the dialog's own button does. */
    public static void setNegativeButtonPressPending(FingerprintDialogFragment fragment, boolean pending) {
        fragment.mViewModel.setNegativeButtonPressPending(pending);
    }

    public static void setFingerprintDialogState(FingerprintDialogFragment fragment, int state) {
        fragment.mViewModel.setFingerprintDialogState(state);
    }

    public static void setFingerprintDialogHelpMessage(FingerprintDialogFragment fragment, CharSequence message) {
        fragment.mViewModel.setFingerprintDialogHelpMessage(message);
    }
}
