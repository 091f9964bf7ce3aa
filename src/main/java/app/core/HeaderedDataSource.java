/*
 * Contract for a media byte source that also exposes response headers. Callers open a DataSpec,
 * which returns a long, read through the inherited DataReader, and then close. getUri and
 * getResponseHeaders describe the opened resource. close declares the failure types of the asset,
 * content, HTTP and raw-resource sources.
 */
package app.core;

import android.net.Uri;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public interface HeaderedDataSource extends androidx.media3.common.DataReader {
    void addTransferListener(androidx.media3.datasource.TransferListener playerInfoProvider);

    void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException;

    Map getResponseHeaders();

    Uri getUri();

    long open(androidx.media3.datasource.DataSpec dataSpec) throws ParserException, DataSourceException, UnsupportedEncodingException;
}
