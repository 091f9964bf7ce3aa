package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import androidx.biometric.BiometricFragment;
import androidx.biometric.R;
import androidx.fragment.app.Fragment;

import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;
import com.tordevio.v4.gui.fragment.PlayerFragment;
import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;

import java.util.concurrent.Executor;

import app.core.dg3;
import app.core.do0;
import app.core.e16;
import app.core.ew;
import app.core.ha3;
import app.core.hv;
import app.core.iv;
import app.core.jv;
import app.core.lv;
import app.core.qv;
import app.core.va0;
import app.core.vv;
import app.core.xr1;

/**
 * type selects the event handled and the type of value: 0 vv, 1 hv, 2 help text, 3–5 Boolean, any
 * other a player fragment with PlaybackExceptionDetail.
 */
public final class BiometricCallback2 implements dg3 {
    public final int type;
    public final Fragment fragment;

    public BiometricCallback2(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void b(Object value) {
        int type = this.type;
        int hideDelay = 0;
        Fragment fragment = this.fragment;

        switch (type) {
            case 1: {
                BiometricFragment biometricFragment = (BiometricFragment) fragment;
                hv errorData = (hv) value;
                biometricFragment.getClass();
                if (errorData != null) {
                    int errorCode = errorData.a;
                    // Listed codes pass through unchanged. Any other code, for example 6 or 20, is
                    // reported as 8.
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

                    Context context = biometricFragment.getContext();
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Below API 29, codes 7 and 9 that pass these checks go to X() instead of
                    // being reported as an error.
                    if (sdkInt < 29 && (errorCode == 7 || errorCode == 9) && context != null && va0.u(context) && do0.u(biometricFragment.E.i())) {
                        biometricFragment.X();
                    } else {
                        boolean useDialog = biometricFragment.W();
                        CharSequence message = errorData.b;
                        if (useDialog) {
                            if (message == null) {
                                // A missing message is filled in from the error code.
                                message = xr1.w(biometricFragment.getContext(), errorCode);
                            }

                            // For code 5, Z runs only when state O is 0 or 3, but T always runs.
                            if (errorCode == 5) {
                                int state = biometricFragment.E.O;
                                if (state == 0 || state == 3) {
                                    biometricFragment.Z(errorCode, message);
                                }

                                biometricFragment.T();
                            } else {
                                // a0 is true after the first error in this path. Later errors are
                                // reported at once, while the first shows the message and posts
                                // the report.
                                if (biometricFragment.E.a0) {
                                    biometricFragment.Y(errorCode, message);
                                } else {
                                    biometricFragment.a0(message);
                                    Handler handler = biometricFragment.F;
                                    iv errorRunnable = new iv(biometricFragment, errorCode, message, 1);
                                    Context resourceContext = biometricFragment.getContext();
                                    // Devices whose model matches a listed prefix hide the error without delay.
                                    prefixCheck: {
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
                                        // The delay is 2000 ms unless the device is on API 28 and
                                        // its model starts with a listed prefix. In that case the
                                        // labeled break skips this line and the delay stays 0.
                                        hideDelay = 2000;
                                    }

                                    handler.postDelayed(errorRunnable, hideDelay);
                                }

                                // Set on both branches, so the next error takes the direct Y path.
                                biometricFragment.E.a0 = true;
                            }
                        } else {
                            // Without a message, the text is the default message, a space and the
                            // code, for example "<default> 7".
                            biometricFragment.Y(errorCode,
                                    message == null ? biometricFragment.getString(R.string.default_error_msg) + " " + errorCode : message);
                        }
                    }
                    // Resets the observed error to null once handled. The null check above then
                    // ignores that value.
                    biometricFragment.E.k(null);
                }
                return;
            }
            case 2: {
                CharSequence helpMessage = (CharSequence) value;
                BiometricFragment biometricFragment = (BiometricFragment) fragment;
                if (helpMessage != null) {
                    if (biometricFragment.W()) {
                        biometricFragment.a0(helpMessage);
                    }

                    // Cleared after handling, like the error value.
                    biometricFragment.E.k(null);
                } else {
                    biometricFragment.getClass();
                }
                return;
            }
            case 3: {
                Boolean failed = (Boolean) value;
                BiometricFragment biometricFragment = (BiometricFragment) fragment;
                biometricFragment.getClass();
                if (failed) {
                    if (biometricFragment.W()) {
                        biometricFragment.a0(biometricFragment.getString(R.string.fingerprint_not_recognized));
                    }

                    ew viewModel = biometricFragment.E;
                    if (viewModel.Q) {
                        Executor executor = viewModel.G;
                        // Uses a fallback executor when none was supplied.
                        if (executor == null) {
                            executor = new qv(1);
                        }

                        executor.execute(new lv(biometricFragment, 1));
                    }

                    ew failureModel = biometricFragment.E;
                    if (failureModel.Y == null) {
                        failureModel.Y = new ha3();
                    }

                    // The flag goes back to false after each failure is handled.
                    ew.o(failureModel.Y, Boolean.FALSE);
                }
                return;
            }
            case 4: {
                Boolean requested = (Boolean) value;
                BiometricFragment biometricFragment = (BiometricFragment) fragment;
                biometricFragment.getClass();
                if (requested) {
                    if (biometricFragment.V()) {
                        biometricFragment.X();
                    } else {
                        CharSequence text = biometricFragment.E.j();
                        CharSequence errorText = text;
                        if (text == null) {
                            errorText = biometricFragment.getString(R.string.default_error_msg);
                        }

                        // The fallback text is used when the model holds none.
                        biometricFragment.Y(13, errorText);
                        biometricFragment.S(2);
                    }

                    // Clears the request so it is handled once.
                    biometricFragment.E.n(false);
                }
                return;
            }
            case 5: {
                Boolean requested = (Boolean) value;
                BiometricFragment biometricFragment = (BiometricFragment) fragment;
                biometricFragment.getClass();
                if (requested) {
                    biometricFragment.S(1);
                    biometricFragment.T();
                    ew viewModel = biometricFragment.E;
                    if (viewModel.b0 == null) {
                        viewModel.b0 = new ha3();
                    }

                    ew.o(viewModel.b0, Boolean.FALSE);
                }
                return;
            }
            case 0: {
                BiometricFragment biometricFragment = (BiometricFragment) fragment;
                vv result = (vv) value;
                if (result != null) {
                    ew viewModel = biometricFragment.E;
                    if (viewModel.Q) {
                        // Q is cleared before dispatch, so a result is delivered at most once
                        // until Q is set again.
                        viewModel.Q = false;
                        Executor executor = viewModel.G;
                        if (executor == null) {
                            executor = new qv(1);
                        }

                        executor.execute(new jv(0, biometricFragment, result));
                    }

                    biometricFragment.T();
                    ew resultModel = biometricFragment.E;
                    if (resultModel.V == null) {
                        resultModel.V = new ha3();
                    }

                    // Resets the result to null after it is processed.
                    ew.o(resultModel.V, null);
                } else {
                    biometricFragment.getClass();
                }
                return;
            }
            default: {
                PlayerFragment playerFragment = (MotionAudioPlayerFragment) fragment;
                PlaybackExceptionDetail detail = (PlaybackExceptionDetail) value;
                if (playerFragment == null) {
                    // A null fragment throws here, before any use.
                    e16.m0("this$0");
                    throw null;
                }

                // The job launches only for permission errors, and only while an update is
                // pending.
                if (detail != null && detail.isPermissionError() && playerFragment.hasPendingUpdate) {
                    AppUtils4.launchCoroutine(CoreUtils.createDefaultScope(), null, 0, new PlaybackErrorPermissionJob(playerFragment, detail, null), 3);
                }

                return;
            }
        }
    }
}
