/*
 * Implements HeaderedDataSource by passing every call to the source given at construction, with
 * its arguments, results and exceptions unchanged. It holds no state of its own, so the upstream's
 * open, read and close order applies as is.
 */
package app.core;

import android.net.Uri;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * The source a load opens and reads through: every call goes to the wrapped source upstream.
 */
public final class ForwardingDataSource implements HeaderedDataSource {
    /**
     * All behavior comes from this source; the class adds none.
     */
    public final HeaderedDataSource upstream;

    public ForwardingDataSource(HeaderedDataSource source) {
        this.upstream = source;
    }

    @Override
    public void addTransferListener(TransferListener listener) {
        this.upstream.addTransferListener(listener);
    }

    @Override
    public void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException {
        this.upstream.close();
    }

    /**
     * Returns the upstream's header map itself, as a raw Map.
     */
    @Override
    public Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public long open(DataSpec dataSpec) throws ParserException, DataSourceException, UnsupportedEncodingException {
        // The result is the upstream's, which by the media3 DataSource contract is the number of
        // bytes that can be read, or C.LENGTH_UNSET when that is not known.
        return this.upstream.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Returns the upstream's count as is, including C.RESULT_END_OF_INPUT at the end of the
        // data.
        return this.upstream.read(buffer, offset, length);
    }
}
