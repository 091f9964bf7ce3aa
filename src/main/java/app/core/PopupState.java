package app.core;

/**
 * Marks a SeekPreviewPopup whose first positioning may still be retried once in a post.
 */
public enum PopupState {
    PENDING
}
