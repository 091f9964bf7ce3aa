package app.core;

import androidx.media3.common.Format;

/** Receives the format, sample bytes and sample metadata of one track from an extractor. */
public interface TrackOutput {
    void format(Format format);

    void sampleData(int length, DataChunk data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, androidx.media3.extractor.TrackOutput.CryptoData cryptoData);
}
