/*
 * Decorates a DataSource3 by forwarding close, attach and most createSession calls to the
 * delegate, while sessions of type 3 are wrapped in a FormatMappingTrack using the given
 * SubtitleParser.Factory. Those wrappers are cached per track id in trackOutputs.
 */
package app.core;

import android.util.SparseArray;

import androidx.media3.extractor.text.SubtitleParser;

public final class TrackOutputWrapper implements DataSource3 {
    public final DataSource3 delegate;
    public final SubtitleParser.Factory formatMapper;
    public final SparseArray trackOutputs;

    public TrackOutputWrapper(DataSource3 delegate, SubtitleParser.Factory formatMapper) {
        this.delegate = delegate;
        this.formatMapper = formatMapper;
        this.trackOutputs = new SparseArray();
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final void attach(FrameSource frameSource) {
        this.delegate.attach(frameSource);
    }

    @Override
    public final TrackOutput createSession(int trackId, int type) {
        // Types other than 3 get the delegate's session directly, unwrapped and uncached.
        if (type != 3) {
            return this.delegate.createSession(trackId, type);
        }
        // A repeated call for the same track id returns the cached wrapper instead of asking the
        // delegate for a new session; the type is not part of the key.
        FormatMappingTrack trackOutput = (FormatMappingTrack) this.trackOutputs.get(trackId);
        if (trackOutput != null) {
            return trackOutput;
        }
        FormatMappingTrack trackOutput2 = new FormatMappingTrack(this.delegate.createSession(trackId, type), this.formatMapper);
        this.trackOutputs.put(trackId, trackOutput2);
        return trackOutput2;
    }
}
