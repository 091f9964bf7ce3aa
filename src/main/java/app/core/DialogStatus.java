package app.core;

/** Status code of the last dialog event. */
public final class DialogStatus {
    public static int value;

    private DialogStatus() {
    }
}
