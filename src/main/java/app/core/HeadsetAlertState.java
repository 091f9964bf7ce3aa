package app.core;

/** Whether the headset-detected alert is up, so that a plug raises it only once. */
public final class HeadsetAlertState {
    public boolean visible;

    public final void setAlertVisible(boolean visible) {
        this.visible = visible;
    }
}
