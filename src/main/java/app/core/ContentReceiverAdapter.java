/*
 * View content-receiving behavior that consumes nothing, so whatever arrives is returned as
 * content still left for other handling.
 */
package app.core;

import androidx.core.view.ContentInfoCompat;

/**
 * Hands every received content back unchanged.
 */
public final class ContentReceiverAdapter implements androidx.core.view.OnReceiveContentViewBehavior {
    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat content) {
        return content;
    }
}
