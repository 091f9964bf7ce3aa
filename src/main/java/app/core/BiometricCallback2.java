/*
 * Handles each change of one observed LiveData value. The type fixed at construction chooses the
 * event and decides how fragment and value are cast. Types 0 to 5 work on a BiometricFragment
 * through BiometricFragmentAccess: they read and change its view model, show text in the
 * fingerprint dialog when that dialog is in use, pass results or errors on to the client, dismiss
 * or cancel the prompt, and then put a reset value into the view model. Any other type may start a
 * coroutine job on a player fragment for a playback permission error. Types 0, 1 and 2 and the
 * player type skip a null value.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricFragmentAccess;
import androidx.biometric.R;
import androidx.fragment.app.Fragment;

import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;
import com.tordevio.v4.gui.fragment.PlayerFragment;
import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;

import java.util.concurrent.Executor;

import app.core.iv;
import app.core.jv;

/**
 * type selects the event handled and the type of value: 0 a result, 1 an error, 2 help text, 3–5 Boolean, any
 * other a player fragment with PlaybackExceptionDetail.
 */
public final class BiometricCallback2 implements androidx.lifecycle.Observer {
    public final int type;
    /**
     * Must be a BiometricFragment for types 0 to 5 and a MotionAudioPlayerFragment for any other
     * type, or the cast in onChanged throws ClassCastException.
     */
    public final Fragment fragment;

    public BiometricCallback2(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Each branch casts value to the type its event carries, so observing data of another type
     * under this type throws ClassCastException.
     */
    @Override
    public final void onChanged(Object value) {
        int type = this.type;
        // Stays 0 except in the dialog error path, where it becomes 2000 ms unless the device
        // model is listed.
        int hideDelay = 0;
        Fragment fragment = this.fragment;

        switch (type) {
            case 1: {
                BiometricFragment biometricFragment = (BiometricFragment) fragment;
                TextKey errorData = (TextKey) value;
                biometricFragment.getClass();
                if (errorData != null) {
                    int errorCode = errorData.start;
                    // Codes 1 to 5 and 7 to 15 pass through unchanged, and any other is handled as
                    // 8. For example, an error whose start is 6 is reported from here on as code
                    // 8.
                    switch (errorCode) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            break;
                        default:
                            errorCode = 8;
                            break;
                    }

                    // A null context, as for a fragment that is no longer attached, rules out the
                    // credential screen below.
                    Context context = biometricFragment.getContext();
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Below API 29, codes 7 and 9 that pass these checks go to the credential screen instead of
                    // being reported as an error.
                    if (sdkInt < 29 && (errorCode == 7 || errorCode == 9) && context != null && androidx.biometric.KeyguardUtilsAccess.isDeviceSecuredWithCredential(context) && androidx.biometric.AuthenticatorUtilsAccess.isDeviceCredentialAllowed(BiometricFragmentAccess.getViewModel(biometricFragment).getFlags())) {
                        BiometricFragmentAccess.launchConfirmCredentialActivity(biometricFragment);
                    } else {
                        // In dialog mode the fragment shows the error itself before reporting it;
                        // otherwise the error is sent and the prompt dismissed at once.
                        boolean useDialog = BiometricFragmentAccess.isUsingFingerprintDialog(biometricFragment);
                        CharSequence message = errorData.text;
                        if (useDialog) {
                            if (message == null) {
                                // When the error carries no message, one is looked up from the
                                // code.
                                message = BiometricFragmentAccess.getFingerprintErrorString(biometricFragment.getContext(), errorCode);
                            }

                            // For code 5, the client hears of it only when canceled from 0 or 3, but the prompt always closes.
                            if (errorCode == 5) {
                                // mode is read from the view model at this moment, so the cancel
                                // is reported only while it holds 0 or 3.
                                int state = BiometricFragmentAccess.getViewModel(biometricFragment).mode;
                                if (state == 0 || state == 3) {
                                    BiometricFragmentAccess.sendErrorToClient(biometricFragment, errorCode, message);
                                }

                                BiometricFragmentAccess.dismiss(biometricFragment);
                            } else {
                                // The dismissed-instantly flag is true after the first error in this path. Later errors are
                                // reported at once, while the first shows the message and posts
                                // the report.
                                if (BiometricFragmentAccess.getViewModel(biometricFragment).enabled) {
                                    BiometricFragmentAccess.sendErrorAndDismiss(biometricFragment, errorCode, message);
                                } else {
                                    BiometricFragmentAccess.showFingerprintErrorMessage(biometricFragment, message);
                                    Handler handler = BiometricFragmentAccess.getHandler(biometricFragment);
                                    // The runnable carries the code and message, so the report can
                                    // be made after the delay.
                                    iv errorRunnable = new iv(biometricFragment, errorCode, message, 1);
                                    Context resourceContext = biometricFragment.getContext();
                                    // Devices whose model matches a listed prefix hide the error without delay.
                                    prefixCheck: {
                                        // hideDelay stays 0 only when the context is non-null, the
                                        // API level is exactly 28, the model is non-null and it
                                        // starts with a listed prefix; the labeled break skips the
                                        // assignment below. On API 30, for instance, the delay is
                                        // always 2000 ms.
                                        if (resourceContext != null) {
                                            String model = Build.MODEL;
                                            if (sdkInt == 28) {
                                                int prefixesId = R.array.hide_fingerprint_instantly_prefixes;
                                                if (model != null) {
                                                    String[] prefixes = resourceContext.getResources().getStringArray(prefixesId);
                                                    for (String prefix : prefixes) {
                                                        if (model.startsWith(prefix)) {
                                                            break prefixCheck;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        hideDelay = 2000;
                                    }

                                    // Posted on the fragment's handler, so with a 2000 ms delay
                                    // the message stays visible for two seconds before the report
                                    // runs.
                                    handler.postDelayed(errorRunnable, hideDelay);
                                }

                                // Set on both branches, so the next error is reported and dismissed at once.
                                BiometricFragmentAccess.getViewModel(biometricFragment).enabled = true;
                            }
                        } else {
                            // Outside dialog mode, a missing message becomes the default error
                            // string, a space and the code. For code 7 that is the default text
                            // followed by " 7".
                            BiometricFragmentAccess.sendErrorAndDismiss(biometricFragment, errorCode,
                                    message == null ? biometricFragment.getString(R.string.default_error_msg) + " " + errorCode : message);
                        }
                    }
                    // Runs after every non-null error, whichever path was taken, and clears the
                    // view model's action with null.
                    BiometricFragmentAccess.getViewModel(biometricFragment).setOnAction(null);
                }
                return;
            }
            case 2: {
                CharSequence helpMessage = (CharSequence) value;
                BiometricFragment biometricFragment = (BiometricFragment) fragment;
                if (helpMessage != null) {
                    // Help text appears only in the fingerprint dialog. Outside it the text is
                    // dropped, but the reset below still runs.
                    if (BiometricFragmentAccess.isUsingFingerprintDialog(biometricFragment)) {
                        BiometricFragmentAccess.showFingerprintErrorMessage(biometricFragment, helpMessage);
                    }

                    // Reset to null after every non-null help text, whether or not it was shown.
                    BiometricFragmentAccess.getViewModel(biometricFragment).setHelpMessage(null);
                } else {
                    biometricFragment.getClass();
                }
                return;
            }
            case 3: {
                Boolean failed = (Boolean) value;
                BiometricFragment biometricFragment = (BiometricFragment) fragment;
                biometricFragment.getClass();
                // The value is unboxed here, so a null Boolean throws NullPointerException and
                // false does nothing; types 4 and 5 work the same way.
                if (failed) {
                    if (BiometricFragmentAccess.isUsingFingerprintDialog(biometricFragment)) {
                        BiometricFragmentAccess.showFingerprintErrorMessage(biometricFragment, biometricFragment.getString(R.string.fingerprint_not_recognized));
                    }

                    MediaViewModel viewModel = BiometricFragmentAccess.getViewModel(biometricFragment);
                    // The client is told of the failure only while pending is set. Unlike the
                    // success path, this does not clear pending, so each failed attempt is
                    // reported.
                    if (viewModel.pending) {
                        Executor executor = viewModel.executor;
                        if (executor == null) {
                            // With no client executor, the callback runs on the main thread
                            // through a Handler on the main Looper.
                            executor = new HandlerExecutor(new Handler(android.os.Looper.getMainLooper()));
                        }

                        executor.execute(new BiometricFragmentRunnable(biometricFragment, 1));
                    }

                    MediaViewModel failureModel = BiometricFragmentAccess.getViewModel(biometricFragment);
                    // helpData is created on first use, and FALSE is then posted to it through
                    // postValueOnMainThread.
                    if (failureModel.helpData == null) {
                        failureModel.helpData = new ErrorHandler();
                    }

                    MediaViewModel.postValueOnMainThread(failureModel.helpData, Boolean.FALSE);
                }
                return;
            }
            case 4: {
                Boolean requested = (Boolean) value;
                BiometricFragment biometricFragment = (BiometricFragment) fragment;
                biometricFragment.getClass();
                if (requested) {
                    // If isManagingDeviceCredentialButton holds, the credential screen is
                    // launched. Otherwise error 13 is sent with the view model's text, or with the
                    // default error string when that text is null, and authentication is canceled
                    // with 2.
                    if (BiometricFragmentAccess.isManagingDeviceCredentialButton(biometricFragment)) {
                        BiometricFragmentAccess.launchConfirmCredentialActivity(biometricFragment);
                    } else {
                        CharSequence text = BiometricFragmentAccess.getViewModel(biometricFragment).getText();
                        CharSequence errorText = text;
                        if (text == null) {
                            errorText = biometricFragment.getString(R.string.default_error_msg);
                        }

                        BiometricFragmentAccess.sendErrorAndDismiss(biometricFragment, 13, errorText);
                        BiometricFragmentAccess.cancelAuthentication(biometricFragment, 2);
                    }

                    // setVisible(false) runs on both paths.
                    BiometricFragmentAccess.getViewModel(biometricFragment).setVisible(false);
                }
                return;
            }
            case 5: {
                Boolean requested = (Boolean) value;
                BiometricFragment biometricFragment = (BiometricFragment) fragment;
                biometricFragment.getClass();
                if (requested) {
                    // Authentication is canceled with 1 before the prompt is dismissed. cancelData
                    // is created on first use and then gets FALSE posted to it.
                    BiometricFragmentAccess.cancelAuthentication(biometricFragment, 1);
                    BiometricFragmentAccess.dismiss(biometricFragment);
                    MediaViewModel viewModel = BiometricFragmentAccess.getViewModel(biometricFragment);
                    if (viewModel.cancelData == null) {
                        viewModel.cancelData = new ErrorHandler();
                    }

                    MediaViewModel.postValueOnMainThread(viewModel.cancelData, Boolean.FALSE);
                }
                return;
            }
            case 0: {
                BiometricFragment biometricFragment = (BiometricFragment) fragment;
                ReportBuilder2 result = (ReportBuilder2) value;
                if (result != null) {
                    MediaViewModel viewModel = BiometricFragmentAccess.getViewModel(biometricFragment);
                    // pending is cleared before the client task is queued. A later non-null result
                    // then only dismisses and resets, without running another client task.
                    if (viewModel.pending) {
                        viewModel.pending = false;
                        Executor executor = viewModel.executor;
                        if (executor == null) {
                            executor = new HandlerExecutor(new Handler(android.os.Looper.getMainLooper()));
                        }

                        // Runs on the client executor, or on the main thread when none is set, as
                        // in type 3.
                        executor.execute(new jv(0, biometricFragment, result));
                    }

                    // The prompt is dismissed and resultData reset whether or not the client was
                    // told.
                    BiometricFragmentAccess.dismiss(biometricFragment);
                    MediaViewModel resultModel = BiometricFragmentAccess.getViewModel(biometricFragment);
                    if (resultModel.resultData == null) {
                        resultModel.resultData = new ErrorHandler();
                    }

                    // resultData is created on first use and then gets null posted to it.
                    MediaViewModel.postValueOnMainThread(resultModel.resultData, null);
                } else {
                    biometricFragment.getClass();
                }
                return;
            }
            default: {
                PlayerFragment playerFragment = (MotionAudioPlayerFragment) fragment;
                PlaybackExceptionDetail detail = (PlaybackExceptionDetail) value;
                // A null fragment ends in an exception before any work is done.
                if (playerFragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }

                // A job starts only for a non-null detail that is a permission error while
                // hasPendingUpdate is set; any other value is ignored.
                if (detail != null && detail.isPermissionError() && playerFragment.hasPendingUpdate) {
                    AppUtils4.launchCoroutine(CoreUtils.createDefaultScope(), null, 0, new PlaybackErrorPermissionJob(playerFragment, detail, null), 3);
                }

                return;
            }
        }
    }
}
