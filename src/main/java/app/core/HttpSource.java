/*
 * Builds one DefaultHttpDataSource when constructed, with the given user agent, connect and read
 * timeouts in milliseconds and default request properties. It then forwards every data source call
 * to that single instance unchanged. Callers add listeners, open a DataSpec, read and close
 * through this wrapper. The Uri and response headers therefore come from the same underlying
 * source.
 */
package app.core;

import android.net.Uri;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.util.Map;

/**
 * Reads http and https Uris with the given user agent, timeouts and request properties.
 */
public final class HttpSource implements HeaderedDataSource {
    public final DefaultHttpDataSource source;

    public HttpSource(String userAgent, int connectTimeout, int readTimeout, SnapshotMap requestProperties) {
        // The request properties are read once here, when the source is built.
        this.source = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setConnectTimeoutMs(connectTimeout)
                .setReadTimeoutMs(readTimeout)
                .setDefaultRequestProperties(requestProperties.getSnapshot())
                .createDataSource();
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        this.source.addTransferListener(transferListener);
    }

    @Override
    public final long open(DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        // Returns how many bytes the opened range will give, or C.LENGTH_UNSET when the length is
        // unknown.
        return this.source.open(dataSpec);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // Returns C.RESULT_END_OF_INPUT once the response body is used up.
        return this.source.read(buffer, offset, length);
    }

    @Override
    public final Uri getUri() {
        return this.source.getUri();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.source.getResponseHeaders();
    }

    @Override
    public final void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException {
        this.source.close();
    }
}
