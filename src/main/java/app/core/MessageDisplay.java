package app.core;

/** Shows a short message to the user. */
public final class MessageDisplay {

    private MessageDisplay() {
    }

    /** kind 0 is a short toast; gravity and offset 0 keep the default placement. */
    public static void show(int kind, String message, int gravity, int offset) {
        if (kind == 0) {
            ToastUtils.showShortToast(message);
        } else {
            ToastUtils.showLongToast(message);
        }
    }
}
