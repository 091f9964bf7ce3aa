package app.core;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;

/**
 * A panel of the video player that OptionPanelController slides into its containers: the height
 * container in portrait, the width container in landscape. initView builds contentView; the
 * panel's size is what the controller animates the container to.
 */
public abstract class BasePopup {
    public final AppCompatActivity activity;
    /** Built for the landscape (width) container; otherwise for the portrait (height) one. */
    public final boolean landscape;
    public View contentView;
    public Function0 onDismiss;
    public boolean showing;

    public BasePopup(AppCompatActivity activity, boolean landscape) {
        this.activity = activity;
        this.landscape = landscape;
    }

    /** Builds contentView for the activity. */
    public abstract void initView(AppCompatActivity activity);

    public final void bind(AppCompatActivity activity) {
        initView(activity);
    }

    public final void setOnDismiss(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    public void show() {
        showing = true;
    }

    /** Closes the panel and tells the dismiss listener, which resets the panel flags. */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }

    /** Half the screen width beside the video in landscape; the full width below it in portrait. */
    public int getWidth() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return landscape ? metrics.widthPixels / 2 : metrics.widthPixels;
    }

    /** The full height beside the video in landscape; half the screen height below it in portrait. */
    public int getHeight() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return landscape ? metrics.heightPixels : metrics.heightPixels / 2;
    }
}
