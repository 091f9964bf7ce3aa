package app.core;

import android.util.SparseArray;

import java.io.IOException;
import java.util.List;

/**
 * Delegates to the wrapped extractor, but routes its output through a TrackOutputWrapper that seek
 * can reset.
 */
public final class SniffingExtractorWrapper implements ContainerExtractor {
    public final ContainerExtractor extractor;
    public final SniffFailureTracker sniffFailureTracker;
    public TrackOutputWrapper sniffingOutput;

    public SniffingExtractorWrapper(ContainerExtractor extractor, SniffFailureTracker sniffFailureTracker) {
        this.extractor = extractor;
        this.sniffFailureTracker = sniffFailureTracker;
    }

    @Override
    public final List getSniffFailureDetails() {
        // Always the empty list, whatever the wrapped extractor recorded.
        FailureDetails failureDetails = ImmutableFactory.EMPTY;
        return ArrayImmutableList.EMPTY;
    }

    @Override
    public final ContainerExtractor getUnderlyingImplementation() {
        return this.extractor;
    }

    @Override
    public final void init(CollectionFactory collectionFactory) {
        // The wrapped extractor writes into the wrapper, not into the given factory directly.
        this.sniffingOutput = new TrackOutputWrapper(collectionFactory, this.sniffFailureTracker);
        this.extractor.init(this.sniffingOutput);
    }

    @Override
    public final int read(ExtractorDataInput extractorInput, SeekPositionHolder positionHolder) throws IOException {
        return this.extractor.read(extractorInput, positionHolder);
    }

    @Override
    public final void release() {
        this.extractor.release();
    }

    @Override
    public final void seek(long position, long timeUs) {
        // This is null before init. In that case only the wrapped extractor seeks.
        TrackOutputWrapper trackOutputWrapper = this.sniffingOutput;
        if (trackOutputWrapper != null) {
            int i = 0;
            while (true) {
                SparseArray sparseArray = trackOutputWrapper.trackOutputs;
                if (i >= sparseArray.size()) {
                    break;
                }
                ((TrackOutputHolder) sparseArray.valueAt(i)).reset();
                i++;
            }
        }
        this.extractor.seek(position, timeUs);
    }

    @Override
    public final boolean sniff(ExtractorDataInput extractorInput) {
        return this.extractor.sniff(extractorInput);
    }
}
