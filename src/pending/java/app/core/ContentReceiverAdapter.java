package app.core;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/**
 * Hands every received content to ViewCompat.a and returns whatever that yields.
 */
public final class ContentReceiverAdapter implements ContentReceiver {
    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat content) {
        return ViewCompat.a(content);
    }
}
