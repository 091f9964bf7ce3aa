/*
 * Wraps an Extractor and passes read, sniff and release straight through. It puts a
 * TrackOutputWrapper between the extractor and the output given to init. A seek resets each
 * wrapped track before it is forwarded.
 */
package app.core;

import android.util.SparseArray;

import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.text.SubtitleParser;

import java.io.IOException;
import java.util.List;

public final class SniffingExtractorWrapper implements Extractor {
    public final Extractor extractor;
    public final SubtitleParser.Factory sniffFailureTracker;
    public TrackOutputWrapper sniffingOutput;

    public SniffingExtractorWrapper(Extractor extractor, SubtitleParser.Factory sniffFailureTracker) {
        this.extractor = extractor;
        this.sniffFailureTracker = sniffFailureTracker;
    }

    @Override
    public final List getSniffFailureDetails() {
        com.google.common.collect.UnmodifiableListIterator failureDetails = com.google.common.collect.ImmutableList.of().listIterator();
        // Always returns an empty immutable list, whatever sniff found.
        return com.google.common.collect.ImmutableList.of();
    }

    @Override
    public final Extractor getUnderlyingImplementation() {
        return this.extractor;
    }

    @Override
    public final void init(DataSource3 collectionFactory) {
        // The wrapper combines the given output with sniffFailureTracker, and the extractor writes
        // to the wrapper instead of to the raw output.
        this.sniffingOutput = new TrackOutputWrapper(collectionFactory, this.sniffFailureTracker);
        this.extractor.init(this.sniffingOutput);
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        return this.extractor.read(extractorInput, positionHolder);
    }

    @Override
    public final void release() {
        this.extractor.release();
    }

    @Override
    public final void seek(long position, long timeUs) {
        TrackOutputWrapper trackOutputWrapper = this.sniffingOutput;
        // Before init there are no wrapped tracks, so the seek is simply forwarded.
        if (trackOutputWrapper != null) {
            int i = 0;
            while (true) {
                // Every track in trackOutputs is reset, in index order, before the underlying
                // extractor is told to seek.
                SparseArray sparseArray = trackOutputWrapper.trackOutputs;
                if (i >= sparseArray.size()) {
                    break;
                }
                ((FormatMappingTrack) sparseArray.valueAt(i)).reset();
                i++;
            }
        }
        this.extractor.seek(position, timeUs);
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        return this.extractor.sniff(extractorInput);
    }
}
