/*
 * Shows a system biometric prompt whose title comes from the config's title and whose negative
 * button text comes from its path, and routes the outcome to the listener through a
 * FingerprintAuthCallback. The prompt's callbacks run on the MainThreadExecutor2 built with this
 * object, and each initialize call replaces activePrompt with a new prompt.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

public final class BiometricAuthenticator implements ServiceInitializer {

    /**
     * Passed to every BiometricPrompt this object creates; BiometricPrompt delivers its callbacks
     * on this executor.
     */
    public final MainThreadExecutor2 executor;
    public final Handler mainHandler;
    public MediaInfo2 promptInfo;
    public BiometricPrompt activePrompt;

    public BiometricAuthenticator() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.executor = new MainThreadExecutor2(2, this);
    }

    @Override
    public final void initialize(Context context, MediaInfo2 config, MarkerInterface5 listener) {
        this.promptInfo = config;
        String title = config.title;
        String negativeButtonText = config.path;

        // PromptInfo.Builder.build() rejects an empty title, an authenticator combination that
        // this API level can't use (15 is BIOMETRIC_STRONG) and a negative text that doesn't fit
        // it, with IllegalArgumentException.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setNegativeButtonText(negativeButtonText)
                .setAllowedAuthenticators(15)
                .build();

        FingerprintAuthCallback callback = new FingerprintAuthCallback(listener, this);
        // The context must be a FragmentActivity; any other type throws ClassCastException here,
        // before the try below.
        BiometricPrompt prompt = new BiometricPrompt((FragmentActivity) context, this.executor, callback);
        this.activePrompt = prompt;

        // Only failures from authenticate are caught and reported; an IllegalArgumentException
        // from build() above still reaches the caller.
        try {
            prompt.authenticate(promptInfo);
        } catch (Exception e) {
            SystemUtils.reportCaughtException(e);
        }
    }
}
