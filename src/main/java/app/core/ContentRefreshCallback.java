package app.core;

/**
 * Asked to reload the content that a screen shows, e.g. once a permission is granted.
 */
public interface ContentRefreshCallback {
    void onContentRefresh();
}
