/*
 * Every call goes to one DefaultDataSource built on the context; on open it picks a reader by the
 * Uri's scheme and keeps using that reader for read, getUri, getResponseHeaders and close. The
 * given data source is wrapped in BaseSource, which forwards each call to it unchanged, so
 * DefaultDataSource can use it as its fallback for other Uris. open and close turn any other
 * IOException into one of their declared exception types.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.ParserException;
import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Reads local files, assets, content and raw resources itself and hands every other Uri (http and
 * https) to the given data source.
 */
public final class ContextDataSource implements HeaderedDataSource {
    public final DefaultDataSource source;

    public ContextDataSource(Context context, HeaderedDataSource baseDataSource) {
        this.source = new DefaultDataSource(context, new BaseSource(baseDataSource));
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        // DefaultDataSource passes the listener on to each reader it uses, the fallback included.
        this.source.addTransferListener(transferListener);
    }

    @Override
    public final long open(DataSpec dataSpec) throws ParserException, DataSourceException, UnsupportedEncodingException {
        try {
            // Returns the number of bytes the request can read, or C.LENGTH_UNSET when that is
            // unknown.
            return this.source.open(dataSpec);
        } catch (ParserException | DataSourceException | UnsupportedEncodingException e) {
            throw e;
        } catch (IOException e) {
            // Any other IOException, such as a plain one from a reader, is wrapped with
            // ERROR_CODE_IO_UNSPECIFIED, so callers only see the declared types.
            throw new DataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // Valid only between open and close; returns C.RESULT_END_OF_INPUT once the data is
        // exhausted.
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
        try {
            this.source.close();
        } catch (AssetDataSource.AssetDataSourceException | ContentDataSource.ContentDataSourceException | HttpDataSource.HttpDataSourceException | RawResourceDataSource.RawResourceDataSourceException e) {
            throw e;
        } catch (IOException e) {
            // Any other IOException from closing is reported as a ContentDataSourceException,
            // whichever reader was open.
            throw new ContentDataSource.ContentDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        }
    }

    /** The given data source as a media3 DataSource. */
    public static final class BaseSource implements androidx.media3.datasource.DataSource {
        /**
         * Every method forwards straight to this source; the wrapper keeps no state of its own.
         */
        public final HeaderedDataSource base;

        public BaseSource(HeaderedDataSource base) {
            this.base = base;
        }

        @Override
        public final void addTransferListener(TransferListener transferListener) {
            this.base.addTransferListener(transferListener);
        }

        @Override
        public final long open(DataSpec dataSpec) throws IOException {
            // Reached only for Uris that DefaultDataSource does not read itself.
            return this.base.open(dataSpec);
        }

        @Override
        public final int read(byte[] buffer, int offset, int length) throws IOException {
            return this.base.read(buffer, offset, length);
        }

        @Override
        public final Uri getUri() {
            return this.base.getUri();
        }

        @Override
        public final Map getResponseHeaders() {
            return this.base.getResponseHeaders();
        }

        @Override
        public final void close() throws IOException {
            this.base.close();
        }
    }
}
