package app.core;

public final class FeatureInstallListener extends FeatureCallback {
    @Override
    public final void onPending() {}

    @Override
    public final void onDownloading() {}

    @Override
    public final void onFailed() {
        // Failure and a finished install both clear the installing flag.
        FfmpegInstaller.installing = false;
    }

    @Override
    public final void onCancelled() {}

    @Override
    public final void onInstalled() {
        FfmpegInstaller.installing = false;
        // Records the current set of installed features in analytics after each install.
        Analytics2.getInstance().put("installed_features", FeatureRegistry.getInstalledFeatures());
    }

    public FeatureInstallListener(String name) {
        super(name);
    }
}
