/*
 * Lets app code outside androidx.biometric drive a BiometricFragment and its view model.
 * Package-private members are called directly, because this class shares their package. Methods
 * the fragment keeps private go through the reflective invoke helper, which finds them on
 * BiometricFragment by name and parameter types. Failures there surface as IllegalStateException.
 */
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

    /**
     * The view model that the app's prompt code keeps for the fragment: the host activity's, or the
     * parent fragment's when the fragment is not hosted in an activity.
     */
    public static app.core.MediaViewModel getViewModel(BiometricFragment fragment) {
        android.os.Bundle arguments = fragment.getArguments();
        // A null arguments bundle counts as hosted by an activity. So does a bundle without
        // host_activity, because getBoolean falls back to true. Only an explicit false selects the
        // parent fragment's view model.
        return app.core.BiometricPromptHelper.obtainViewModel(fragment, arguments == null || arguments.getBoolean("host_activity", true));
    }

    public static android.os.Handler getHandler(BiometricFragment fragment) {
        return fragment.mHandler;
    }

    public static void dismiss(BiometricFragment fragment) {
        fragment.dismiss();
    }

    public static void sendErrorAndDismiss(BiometricFragment fragment, int errorCode, CharSequence errorString) {
        fragment.sendErrorAndDismiss(errorCode, errorString);
    }

    public static void cancelAuthentication(BiometricFragment fragment, int canceledFrom) {
        fragment.cancelAuthentication(canceledFrom);
    }

    public static boolean isManagingDeviceCredentialButton(BiometricFragment fragment) {
        return fragment.isManagingDeviceCredentialButton();
    }

    public static boolean isUsingFingerprintDialog(BiometricFragment fragment) {
        // Method.invoke returns the private method's boolean result boxed, so the cast unboxes it
        // back.
        return (Boolean) invoke(fragment, "isUsingFingerprintDialog", new Class<?>[0]);
    }

    public static void launchConfirmCredentialActivity(BiometricFragment fragment) {
        invoke(fragment, "launchConfirmCredentialActivity", new Class<?>[0]);
    }

    public static void sendErrorToClient(BiometricFragment fragment, int errorCode, CharSequence errorString) {
        // The parameter types must match the private method exactly, int then CharSequence.
        // Otherwise getDeclaredMethod throws NoSuchMethodException, which surfaces as
        // IllegalStateException.
        invoke(fragment, "sendErrorToClient", new Class<?>[]{int.class, CharSequence.class}, errorCode, errorString);
    }

    public static void showFingerprintErrorMessage(BiometricFragment fragment, CharSequence errorMessage) {
        invoke(fragment, "showFingerprintErrorMessage", new Class<?>[]{CharSequence.class}, errorMessage);
    }

    public static String getFingerprintErrorString(android.content.Context context, int errorCode) {
        return ErrorUtils.getFingerprintErrorString(context, errorCode);
    }

    /** The library's result of an authentication that unlocked the given crypto object, or none. */
    public static BiometricPrompt.AuthenticationResult newAuthenticationResult(BiometricPrompt.CryptoObject cryptoObject, int authenticationType) {
        return new BiometricPrompt.AuthenticationResult(cryptoObject, authenticationType);
    }

    private static Object invoke(BiometricFragment fragment, String name, Class<?>[] types, Object... args) {
        try {
            // The lookup searches only BiometricFragment's own declarations, so it does not depend
            // on the fragment's runtime subclass. setAccessible then permits calling private
            // methods.
            java.lang.reflect.Method method = BiometricFragment.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(fragment, args);
        } catch (ReflectiveOperationException e) {
            // Lookup failures end up here. So do exceptions thrown inside the invoked method,
            // which arrive wrapped as InvocationTargetException.
            throw new IllegalStateException(e);
        }
    }
}
