/*
 * Runs one fingerprint check. If the device has a reader with enrolled prints, it shows the app's
 * dialog and starts the reader, and both are tied to one cancellation signal. A match closes the
 * dialog and runs the verifier's task, a non-match changes the dialog text, and an error shows a
 * toast and ends the attempt. A match, an error or a missing reader sets the verifier's
 * authenticator to null.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.tordevio.larkplayer.privacy.biometric.BiometricDialog;

import kotlin.jvm.functions.Function0;

/**
 * The fingerprint prompt for API 23 to 27: the system fingerprint reader, shown to the user with
 * the app's own dialog. callbacks holds the prompt's texts and dialog, listener the receiver of the
 * outcome.
 */
public final class BiometricAuthenticator2 implements ServiceInitializer {
    public MediaInfo2 callbacks;
    public MarkerInterface5 listener;
    public CancellationSignal cancellationSignal;

    @Override
    public final void initialize(Context context, MediaInfo2 config, MarkerInterface5 listener) {
        this.callbacks = config;
        this.listener = listener;
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);
        // Without a reader or an enrolled print, no dialog is shown and the verifier's
        // authenticator is cleared at once.
        if (!manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            clearAuthenticator();
            return;
        }
        // Kept in a field and also captured by the listeners, so the signal that the dialog
        // cancels is the same one passed to authenticate.
        final CancellationSignal signal = new CancellationSignal();
        this.cancellationSignal = signal;

        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.context = context;
        dialogConfig.title = config.title;
        dialogConfig.imageRes = config.index;
        dialogConfig.cancelText = config.path;
        dialogConfig.canExit = true;
        dialogConfig.cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                signal.cancel();
            }
        };
        // Closing the dialog in any way stops the reader; the verifier is told through extra.
        dialogConfig.onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                signal.cancel();
                Function0 onClosed = BiometricAuthenticator2.this.callbacks.extra;
                if (onClosed != null) {
                    onClosed.invoke();
                }
            }
        };
        BiometricDialog dialog = new BiometricDialog(dialogConfig);
        // The holder is made on demand and kept in config, so dismissDialog and the failure
        // callback can find the dialog through it.
        if (config.artwork == null) {
            config.artwork = new BiometricDialogHolder();
        }
        config.artwork.dialog = dialog;
        dialog.show();

        // No crypto object is passed, so a match only proves an enrolled finger and carries no
        // key.
        manager.authenticate(null, 0, signal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                // Closing the dialog also fires its dismiss listener, which cancels the signal and
                // runs callbacks.extra before the verifier's task runs.
                dismissDialog();
                MarkerInterface5 receiver = BiometricAuthenticator2.this.listener;
                if (receiver != null) {
                    FingerprintVerifier verifier = ((AuthCallbackImpl) receiver).manager;
                    Function0 task = verifier.tasks;
                    if (task != null) {
                        task.invoke();
                    }
                    verifier.authenticator = null;
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // A non-match doesn't end the attempt; the dialog only swaps its text for
                // callbacks.artist so the user can try again.
                BiometricDialogHolder holder = BiometricAuthenticator2.this.callbacks.artwork;
                if (holder != null && holder.dialog != null) {
                    holder.dialog.setContent(BiometricAuthenticator2.this.callbacks.artist);
                }
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // 5 is a cancel; other errors are shown to the user.
                if (errMsgId != 5 && errString != null) {
                    ToastUtils.postToast(0, errString.toString(), 0, 0);
                }
                // Every error ends the attempt, so the dialog closes and the verifier is released
                // whatever the code.
                dismissDialog();
                clearAuthenticator();
            }
        }, null);
    }

    private void dismissDialog() {
        BiometricDialogHolder holder = this.callbacks.artwork;
        if (holder != null && holder.isShowing()) {
            holder.dialog.dismiss();
        }
    }

    private void clearAuthenticator() {
        MarkerInterface5 receiver = this.listener;
        // Treats the listener as an AuthCallbackImpl and sets the authenticator reference of its
        // verifier to null.
        if (receiver != null) {
            ((AuthCallbackImpl) receiver).manager.authenticator = null;
        }
    }
}
