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

import app.core.gn0;
import app.core.rn0;

public interface HeaderedDataSource extends gn0 {
    void addTransferListener(PlayerInfoProvider playerInfoProvider);

    void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException;

    Map getResponseHeaders();

    Uri getUri();

    long open(rn0 dataSpec) throws ParserException, DataSourceException, UnsupportedEncodingException;
}
