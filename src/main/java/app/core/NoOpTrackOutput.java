package app.core;

import androidx.media3.common.Format;

/**
 * A track output that takes every sample and keeps nothing: sample bytes are skipped.
 */
public final class NoOpTrackOutput implements TrackOutput {
    @Override
    public void format(Format format) {
    }

    @Override
    public void sampleData(int length, DataChunk data) {
        data.skipBytes(length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, androidx.media3.extractor.TrackOutput.CryptoData cryptoData) {
    }
}
