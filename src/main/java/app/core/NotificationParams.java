package app.core;

/**
 * The texts of a scan notification that the scan service shows; the "show" event is logged once
 * the service has put it up, and only when a prompt was asked for.
 */
public final class NotificationParams implements ScanTaskCallback {
    public final boolean showPrompt;
    public final String title;
    public final String message;
    public final String label;

    public NotificationParams(boolean showPrompt, String title, String message, String label) {
        this.showPrompt = showPrompt;
        this.title = title;
        this.message = message;
        this.label = label;
    }

    @Override
    public final void onForegroundStarted() {
        if (this.showPrompt) {
            AtomicHelper.logNotificationEvent("show", this.title, this.message, this.label);
        }
    }
}
