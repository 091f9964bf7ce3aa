/*
 * Relays authentication callbacks to a MediaViewModel held only through a weak reference, so this
 * callback does not keep the model alive. Errors are forwarded only while the model is pending and
 * not yet confirmed. Results are forwarded only while it is pending, and an unknown result code
 * (-1) is first rewritten from the model's flags.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class BiometricCallback extends TextCallback {
    public final WeakReference viewModelRef;

    public BiometricCallback(MediaViewModel mediaViewModel) {
        this.viewModelRef = new WeakReference(mediaViewModel);
    }

    @Override // app.core.TextCallback
    public final void onError(int i, CharSequence sequence) {
        WeakReference weakReference = this.viewModelRef;
        if (weakReference.get() != null && !((MediaViewModel) weakReference.get()).confirmed && ((MediaViewModel) weakReference.get()).pending) {
            ((MediaViewModel) weakReference.get()).setOnAction(new TextKey(i, sequence));
        }
    }

    @Override // app.core.TextCallback
    public final void onResult(ReportBuilder2 reportBuilder2) {
        WeakReference weakReference = this.viewModelRef;
        if (weakReference.get() != null && ((MediaViewModel) weakReference.get()).pending) {
            // Code -1 stays -1 when none of the low 15 flag bits (mask 32767) are set or device
            // credential is allowed, otherwise becomes 2; e.g. flags 0 keep -1, flags 15 without
            // the device-credential bit give 2.
            if (reportBuilder2.code == -1) {
                int flags = ((MediaViewModel) weakReference.get()).getFlags();
                reportBuilder2 = new ReportBuilder2(reportBuilder2.result, (flags & 32767) == 0 || androidx.biometric.AuthenticatorUtilsAccess.isDeviceCredentialAllowed(flags) ? -1 : 2);
            }
            MediaViewModel mediaViewModel = (MediaViewModel) weakReference.get();
            // The result holder is created on the first result, so the post below never targets a
            // null holder.
            if (mediaViewModel.resultData == null) {
                mediaViewModel.resultData = new ErrorHandler();
            }
            MediaViewModel.postValueOnMainThread(mediaViewModel.resultData, reportBuilder2);
        }
    }
}
