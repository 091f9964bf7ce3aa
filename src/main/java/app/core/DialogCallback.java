package app.core;

/** Callback that a dialog's configuration carries to its buttons. */
public interface DialogCallback {
}
