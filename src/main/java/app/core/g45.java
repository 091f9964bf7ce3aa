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
 * The source a load opens and reads through: every call goes to the wrapped source a.
 */
public final class g45 implements HeaderedDataSource {
    public final HeaderedDataSource a;

    public g45(HeaderedDataSource source) {
        this.a = source;
    }

    @Override
    public void addTransferListener(TransferListener listener) {
        this.a.addTransferListener(listener);
    }

    @Override
    public void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException {
        this.a.close();
    }

    @Override
    public Map getResponseHeaders() {
        return this.a.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        return this.a.getUri();
    }

    @Override
    public long open(DataSpec dataSpec) throws ParserException, DataSourceException, UnsupportedEncodingException {
        return this.a.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return this.a.read(buffer, offset, length);
    }
}
