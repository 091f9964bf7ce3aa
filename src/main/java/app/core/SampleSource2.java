/*
 * Interface for reading samples through a media3 DataSpec, plus seeking and discarding by a long
 * and an int argument. readSample may throw any of the six media3 data source exceptions it
 * declares.
 */
package app.core;


public interface SampleSource2 {
    void discardTo(long j, int i);

    boolean readSample(androidx.media3.datasource.DataSpec spec, long j) throws androidx.media3.datasource.AssetDataSource.AssetDataSourceException, androidx.media3.datasource.ContentDataSource.ContentDataSourceException, androidx.media3.datasource.FileDataSource.FileDataSourceException, androidx.media3.datasource.HttpDataSource.HttpDataSourceException, androidx.media3.datasource.RawResourceDataSource.RawResourceDataSourceException, androidx.media3.datasource.UdpDataSource.UdpDataSourceException;

    void seekTo(long j);
}
