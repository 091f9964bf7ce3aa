package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class BiometricAuthenticator implements ServiceInitializer {

    public final MainThreadExecutor2 executor;
    public final Handler mainHandler;
    public MediaInfo2 promptInfo;
    public BiometricPromptHelper activePrompt;

    public BiometricAuthenticator() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.executor = new MainThreadExecutor2(2, this);
    }

    @Override
    public final void initialize(Context context, MediaInfo2 config, MarkerInterface5 listener) {
        this.promptInfo = config;
        String title = config.title;
        String negativeButtonText = config.path;

        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        } else {
            // 15 is the BIOMETRIC_STRONG authenticator combination.
            if (!HeadsetReporter.isSupportedCombination(15)) {
                throw new IllegalArgumentException(StringFormats.buildString(new StringBuilder("Authenticator combination is unsupported on API "), Build.VERSION.SDK_INT, ": BIOMETRIC_STRONG"));
            } else {
                boolean allowDeviceCredential = HeadsetReporter.isDeviceCredentialAllowed(15);
                if (TextUtils.isEmpty(negativeButtonText) && !allowDeviceCredential) {
                    throw new IllegalArgumentException("Negative text must be set and non-empty.");
                } else if (!TextUtils.isEmpty(negativeButtonText) && allowDeviceCredential) {
                    throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
                } else {
                    DialogParams params = new DialogParams();
                    params.titleText = title;
                    params.messageText = null;
                    params.positiveText = null;
                    params.negativeText = negativeButtonText;
                    params.cancelable = true;
                    params.canceledOnTouchOutside = false;
                    params.themeResId = 15;

                    FragmentActivity asActivity = (FragmentActivity) context;
                    FingerprintAuthCallback callback = new FingerprintAuthCallback(listener, this);

                    BiometricPromptHelper helper = new BiometricPromptHelper(0);
                    MainThreadExecutor2 callbackExecutor = this.executor;
                    if (callbackExecutor == null) {
                        throw new IllegalArgumentException("Executor must not be null.");
                    } else {
                        FragmentManager supportFragmentManager = asActivity.getSupportFragmentManager();

                        MediaViewModel model = (MediaViewModel) new androidx.lifecycle.ViewModelProvider(asActivity).get(MediaViewModel.class);

                        helper.notStarted = true;
                        helper.target = supportFragmentManager;
                        // The activity's model gets the executor and callback before authenticate
                        // runs, so results have a receiver.
                        model.executor = callbackExecutor;
                        model.playbackCallback = callback;
                        this.activePrompt = helper;

                        // Failures from authenticate are only reported; the caller gets no
                        // exception and the listener may not be called.
                        try {
                            helper.authenticate(params);
                        } catch (Exception e) {
                            SystemUtils.reportCaughtException(e);
                        }
                    }
                }
            }
        }
    }
}
