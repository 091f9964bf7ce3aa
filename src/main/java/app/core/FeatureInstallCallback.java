/*
 * Reacts to install events for a named feature set. Every state except installed only checks the
 * debug logger. onInstalled, once FeatureRegistry confirms the features are present, records the
 * installed feature list as the analytics property "installed_features".
 */
package app.core;

public final class FeatureInstallCallback extends FeatureCallback {
    public final String featureList;

    public FeatureInstallCallback(String str) {
        super(str);
        this.featureList = str;
    }

    @Override
    public final void onCancelled() {
        SystemUtils.isDebugLoggerEnabled();
    }

    @Override
    public final void onFailed() {
        SystemUtils.isDebugLoggerEnabled();
    }

    @Override
    public final void onInstalled() {
        boolean enabled = FeatureRegistry.splitServiceAvailable;
        // If the registry does not yet report the features as installed, the analytics property is
        // left unchanged.
        if (!FeatureRegistry.isInstalled(this.featureList)) {
            SystemUtils.isDebugLoggerEnabled();
            return;
        }
        Analytics2.getInstance()
                .setProperty("installed_features", FeatureRegistry.getInstalledFeatures());
    }

    @Override
    public final void onPending() {
        SystemUtils.isDebugLoggerEnabled();
    }

    @Override
    public final void onDownloaded() {
        SystemUtils.isDebugLoggerEnabled();
    }
}
