/*
 * Holds the state of an authentication prompt dialog, including its parameters, callbacks, button
 * text and flags. Observable holders are created on first use by each setter. Values are delivered
 * through postValueOnMainThread, so the setters can be called from any thread. getFlags and
 * getText derive their results from the dialog parameters and any overrides.
 */
package app.core;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class MediaViewModel extends ResourceCache {
    public Executor executor;
    public androidx.biometric.BiometricPrompt.AuthenticationCallback callback;
    public DialogParams titleText;
    public ReportBuilder2 visibleLiveData;
    public AuthCallbackProvider visibleStateMap;
    public CancellationProvider cancellationProvider;
    public DialogClickListener3 negativeButtonListener;
    public CharSequence negativeButtonText;
    public boolean showing;
    public boolean pending;
    public boolean confirmed;
    public boolean delayed;
    public boolean ignoringCancel;
    public boolean cancelled;
    public ErrorHandler resultData;
    public ErrorHandler actionData;
    public ErrorHandler errorData;
    public ErrorHandler helpData;
    public ErrorHandler visibilityData;
    public ErrorHandler cancelData;
    public ErrorHandler localDeviceWrapper;
    public ErrorHandler subtitleData;
    public int mode = 0;
    public boolean enabled = true;
    public int state = 0;

    /**
     * On the main thread the value is set at once, so observers see it before the call returns;
     * from other threads it is posted to the main thread and applied later.
     */
    public static void postValueOnMainThread(ErrorHandler liveData, Object value) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    /**
     * A nonzero themeResId is returned as is. Otherwise the result is 15 when visibleLiveData is
     * set and 255 when it is not, with 32768 added if canceledOnTouchOutside is set. Example: no
     * visibleLiveData and canceledOnTouchOutside true gives 255 | 32768 = 33023. With no dialog
     * parameters the result is 0.
     */
    public final int getFlags() {
        int i = 0;
        if (this.titleText != null) {
            ReportBuilder2 reportBuilder = this.visibleLiveData;
            int i2 = this.titleText.themeResId;
            if (i2 != 0) {
                return i2;
            }
            if (reportBuilder != null) {
                i = 15;
            } else {
                i = 255;
            }
            return this.titleText.canceledOnTouchOutside ? i | 32768 : i;
        }
        return 0;
    }

    /**
     * An explicit negativeButtonText wins. Otherwise the dialog's negativeText is used, or "" if
     * it is null, and the result is null only when there are no dialog parameters.
     */
    public final CharSequence getText() {
        CharSequence charSequence = this.negativeButtonText;
        if (charSequence != null) {
            return charSequence;
        }
        DialogParams dialogParams = this.titleText;
        if (dialogParams != null) {
            CharSequence charSequence2 = dialogParams.negativeText;
            return charSequence2 == null ? "" : charSequence2;
        }
        return null;
    }

    public final void setOnAction(TextKey textKey) {
        // The holder is created on first use, so it is null until an action is first set.
        if (this.actionData == null) {
            this.actionData = new ErrorHandler();
        }
        postValueOnMainThread(this.actionData, textKey);
    }

    public final void setHelpMessage(CharSequence charSequence) {
        // The help message goes to errorData, not helpData.
        if (this.errorData == null) {
            this.errorData = new ErrorHandler();
        }
        postValueOnMainThread(this.errorData, charSequence);
    }

    public final void setSubtitle(CharSequence charSequence) {
        if (this.subtitleData == null) {
            this.subtitleData = new ErrorHandler();
        }
        postValueOnMainThread(this.subtitleData, charSequence);
    }

    public final void setIconRes(int i) {
        // The icon resource id goes to localDeviceWrapper, boxed as an Integer.
        if (this.localDeviceWrapper == null) {
            this.localDeviceWrapper = new ErrorHandler();
        }
        postValueOnMainThread(this.localDeviceWrapper, Integer.valueOf(i));
    }

    public final void setVisible(boolean z) {
        if (this.visibilityData == null) {
            this.visibilityData = new ErrorHandler();
        }
        postValueOnMainThread(this.visibilityData, Boolean.valueOf(z));
    }
}
