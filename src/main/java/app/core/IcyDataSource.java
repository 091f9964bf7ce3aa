package app.core;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.util.Map;

/**
 * Reads a stream in which the server puts a block of Icy metadata after every interval bytes of
 * media. read gives the media bytes only; each non-empty metadata block goes to the loader's Icy
 * track, at the load's seek position. It is opened and closed through the source it wraps.
 */
public final class IcyDataSource implements HeaderedDataSource {
    public final HeaderedDataSource upstream;
    public final int interval;
    public final ProgressiveMediaLoader loader;
    public final byte[] lengthHolder = new byte[1];
    public int bytesUntilMetadata;

    public IcyDataSource(HeaderedDataSource upstream, int interval, ProgressiveMediaLoader loader) {
        this.upstream = upstream;
        this.interval = interval;
        this.loader = loader;
        this.bytesUntilMetadata = interval;
    }

    @Override
    public void addTransferListener(TransferListener listener) {
        this.upstream.addTransferListener(listener);
    }

    @Override
    public long open(DataSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.bytesUntilMetadata == 0) {
            if (!readMetadata()) {
                return C.RESULT_END_OF_INPUT;
            }
            this.bytesUntilMetadata = this.interval;
        }
        int bytesRead = this.upstream.read(buffer, offset, Math.min(this.bytesUntilMetadata, length));
        if (bytesRead != C.RESULT_END_OF_INPUT) {
            this.bytesUntilMetadata -= bytesRead;
        }
        return bytesRead;
    }

    /**
     * Reads one metadata block: a length byte that counts 16-byte units, then the block, padded
     * with zeros. Returns false at the end of input.
     */
    private boolean readMetadata() throws IOException {
        if (this.upstream.read(this.lengthHolder, 0, 1) == C.RESULT_END_OF_INPUT) {
            return false;
        }
        int length = (this.lengthHolder[0] & 0xFF) << 4;
        if (length == 0) {
            return true;
        }
        byte[] metadata = new byte[length];
        int offset = 0;
        while (offset < length) {
            int bytesRead = this.upstream.read(metadata, offset, length - offset);
            if (bytesRead == C.RESULT_END_OF_INPUT) {
                return false;
            }
            offset += bytesRead;
        }
        while (length > 0 && metadata[length - 1] == 0) {
            length--;
        }
        if (length > 0) {
            TrackOutput output = this.loader.trackOutput;
            output.sampleData(length, new DataChunk(metadata, length));
            output.sampleMetadata(this.loader.position, C.BUFFER_FLAG_KEY_FRAME, length, 0, null);
        }
        return true;
    }

    @Override
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }
}
