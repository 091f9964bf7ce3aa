package app.core;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download that a hybrid page starts is handed to the system: the link is opened with whatever
 * app views it, usually the browser or the download manager.
 */
public final class DownloadListenerImpl implements DownloadListener {
    public final WebViewConfigurator configurator;

    public DownloadListenerImpl(WebViewConfigurator configurator) {
        this.configurator = configurator;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NavigationUtils.startActivitySafely(configurator.application, intent);
    }
}
