package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Fetches a URL with a GET for the network part and hands the status, body, headers or error to
 * the callback on the component's worker.
 */
public final class UrlFetchTask implements Runnable {
    public final NetworkFetcher fetcher;
    public final String appId;
    public final URL url;
    public final DeepLinkFetchCallback callback;

    public UrlFetchTask(NetworkFetcher fetcher, String appId, URL url, DeepLinkFetchCallback callback) {
        this.fetcher = fetcher;
        this.appId = appId;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        int status = 0;
        Map<String, List<String>> headers = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setDefaultUseCaches(false);
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(61000);
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            status = connection.getResponseCode();
            headers = connection.getHeaderFields();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            deliver(status, null, out.toByteArray(), headers);
        } catch (IOException e) {
            deliver(status, e, null, headers);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void deliver(int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
        WorkerScheduler scheduler = ((MeasurementComponent) fetcher.component).scheduler;
        MeasurementComponent.requireInitialized(scheduler);
        scheduler.post(() -> callback.onFetched(appId, status, error, body, headers));
    }
}
