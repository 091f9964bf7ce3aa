package app.core;

import androidx.media3.extractor.TrackOutput;

/**
 * What SampleDataQueue needs to know of the sample being read besides its data: how many bytes
 * are left, where they start in the stream, and how they are encrypted (null when they aren't).
 */
public final class BufferExtras {
    public int size;
    public long offset;
    public TrackOutput.CryptoData cryptoData;
}
