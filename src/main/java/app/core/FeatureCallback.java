package app.core;

/**
 * Told how the install of one feature module goes, by the module's name; each step does nothing
 * unless overridden.
 */
public abstract class FeatureCallback {
    public final String moduleName;

    public FeatureCallback(String moduleName) {
        this.moduleName = moduleName;
    }

    public void onPending() {
    }

    public void onDownloading() {
    }

    public void onDownloaded() {
    }

    public void onInstalled() {
    }

    public void onFailed() {
    }

    public void onCancelled() {
    }

    /** The install could not start. */
    public final void notifyFailure() {
        onFailed();
    }
}
