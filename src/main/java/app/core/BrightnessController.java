/*
 * Sets the activity window's brightness when the controller is built and returns it as a percent.
 * If the window has no override (-1), it uses the user's saved percent from the app's default
 * preference file. Failing that, it takes the system brightness setting divided by a lazily
 * computed default, capped at 1. Any exception in this chain ends with 0.6 on the window.
 */
package app.core;

import android.provider.Settings;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.ranges.RangesKt;

public final class BrightnessController {
    public final AppCompatActivity activity;
    public int originalBrightness;
    public final SynchronizedLazy defaultBrightness;

    public BrightnessController(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
        // Needed by applyBrightness, so it is set up first
        this.defaultBrightness = LazyFactory2.create(new MultiTaskCallable(4, this));
        // The percent applied at construction is kept as originalBrightness.
        this.originalBrightness = applyBrightness();
    }

    public final int applyBrightness() {
        AppCompatActivity appCompatActivity = this.activity;
        WindowManager.LayoutParams attributes = appCompatActivity.getWindow().getAttributes();
        Object t;
        try {
            float screenBrightness = attributes.screenBrightness;
            if (screenBrightness == -1.0f) {
                // No window override: use the user's saved value, then the system setting
                screenBrightness = ((AppComponent) appCompatActivity.getApplicationContext().getSystemService("DaggerService")).preferenceFactory()
                        .create(appCompatActivity.getPackageName() + "_preferences").sharedPreferences.getInt("key_user_brightness", -1) / 100.0f;
                // A missing key gives -1 / 100 = -0.01, so zero and negative values fall through
                // to the system setting.
                if (screenBrightness <= 0.0f) {
                    try {
                        screenBrightness = RangesKt.coerceAtMost(Settings.System.getInt(appCompatActivity.getContentResolver(), "screen_brightness")
                                / ((Number) defaultBrightness.getValue()).floatValue(), 1.0f);
                    } catch (Exception e) {
                        // An unreadable system setting gives a middle value of 0.5.
                        screenBrightness = 0.5f;
                    }
                }
                // A result at or within 1e-6 of zero is replaced by 0.6.
                if (Math.abs(screenBrightness - 0.0f) <= 1e-06f) {
                    screenBrightness = 0.6f;
                }
            }
            t = screenBrightness;
        } catch (Throwable e) {
            t = Checks.createFailure(e);
        }
        Float valueOf = Float.valueOf(0.6f);
        // An exception above is wrapped as a failure, and the failure is swapped for 0.6 here.
        attributes.screenBrightness = ((Number) (t instanceof ResultFailure ? valueOf : t)).floatValue();
        appCompatActivity.getWindow().setAttributes(attributes);
        // The cast truncates; for example 0.6 becomes 60.
        return (int) (attributes.screenBrightness * 100);
    }
}
