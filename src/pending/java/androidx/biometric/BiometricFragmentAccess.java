package androidx.biometric;

/**
 * Reaches the prompt start of a BiometricFragment and the prompt flags of its view model, which
 * the library keeps package-private.
 */
public final class BiometricFragmentAccess {
    private BiometricFragmentAccess() {
    }

    public static void showPromptForAuthentication(BiometricFragment fragment) {
        fragment.showPromptForAuthentication();
    }

    public static void setDelayingPrompt(BiometricViewModel viewModel, boolean delayingPrompt) {
        viewModel.setDelayingPrompt(delayingPrompt);
    }

    public static void setIgnoringCancel(BiometricViewModel viewModel, boolean ignoringCancel) {
        viewModel.setIgnoringCancel(ignoringCancel);
    }
}
