package app.core;

import android.content.Context;

/**
 * Caps the saved volume percent at {@code maxPercent} before a player opens, so a boosted level
 * from an earlier session is not applied again. Runs on VolumeController's single thread.
 */
public final class DownloadTask implements Runnable {
    public final float maxPercent;
    public final Context context;

    public DownloadTask(float maxPercent, Context context) {
        this.maxPercent = maxPercent;
        this.context = context;
    }

    @Override
    public final void run() {
        if (VolumeController.volumePercent <= this.maxPercent) {
            return;
        }
        VolumeController.volumePercent = this.maxPercent;
        VolumeController.savedVolumeFraction = this.maxPercent / 100.0f;
        AppComponent2 appComponent2 = (AppComponent2) (DaggerApplication) this.context.getApplicationContext().getSystemService("DaggerService");
        PrefsEditor prefsEditor = appComponent2.getPrefsFactory().get(this.context.getPackageName() + "_preferences");
        prefsEditor.putFloat("key_volume_percent", VolumeController.savedVolumeFraction);
        prefsEditor.apply();
    }
}
