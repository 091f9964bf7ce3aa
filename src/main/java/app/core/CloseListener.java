package app.core;

/** Told when a search bar is closed. */
public interface CloseListener {
    void onClose();
}
