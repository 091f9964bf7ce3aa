/*
 * Installs the ffmpeg decoder feature on demand and tries again after network changes. The static
 * block registers an instance with ListenerRegistry, and its run calls installFfmpeg with source
 * "networkChange" while connected. installFfmpeg posts a PushTaskRunnable if the feature is
 * present and does nothing offline. In the background it defers the install; otherwise it
 * registers a FeatureInstallListener and then starts the install.
 */
package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class FfmpegInstaller implements Action {
    /**
     * Set when an install starts; while it is true, every later installFfmpeg call returns at
     * once.
     */
    public static boolean installing;

    static {
        FfmpegInstaller ffmpegInstaller = new FfmpegInstaller();
        ListenerRegistry.instance.addListener(ffmpegInstaller);
    }

    public static void installFfmpeg(LarkPlayerApplication context, String str) {
        if (installing) {
            return;
        }
        // The localized decoder title is the feature name passed to each FeatureRegistry call
        // below.
        String string = context.getResources().getString(R.string.title_ffmpeg_decoder_feature);
        boolean isInstalled = FeatureRegistry.isInstalled(string);
        if (isInstalled) {
            MainThreadExecutor.execute(new PushTaskRunnable(1));
        } else {
            if (!NetworkStateHelper.isNetworkConnected(context)) {
                return;
            }
            if (ActivityHelper.isInBackground()) {
                // In the background the install is only deferred and installing stays false, so a
                // later call can still start it.
                SystemUtils.reportErrorMessage("App running in background. DeferredInstall ffmpeg from ".concat(str));
                FeatureRegistry.deferInstall(string);
            } else {
                installing = true;
                FeatureInstallListener appFeatureInstallListener = new FeatureInstallListener(string);
                // The listener is registered before install is called, so events from the install
                // can reach it.
                FeatureRegistry.registerListener(appFeatureInstallListener);
                SystemUtils.reportErrorMessage("install ffmpeg from ".concat(str));
                FeatureRegistry.install(string, str);
            }
        }
    }

    @Override
    public final void run() {
        if (NetworkStateHelper.isNetworkConnected(LarkPlayerApplication.instance)) {
            LarkPlayerApplication instance = LarkPlayerApplication.instance;
            installFfmpeg(instance, "networkChange");
        }
    }
}
