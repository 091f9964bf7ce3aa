/*
 * Holds state for reading H.264 NAL units into a TrackSink. The constructor prepares sparse arrays
 * for pending SPS and PPS entries, two slice headers to compare, and a 128-byte NAL buffer wrapped
 * by a bit reader. updateRandomAccessFlag decides whether the current unit counts as a random
 * access point and records this in seenIdr.
 */
package app.core;

import android.util.SparseArray;

public final class NalUnitReader {

    public final boolean allowNonIdrKeyframes;
    public final boolean detectAccessUnits;
    public long lastPts;
    public final TrackSink output;
    public final BitReader2 nalBufferWriter;
    public final SparseArray pendingPps;
    public boolean prefixFlag;
    public byte[] nalBuffer;
    public long prevPts;
    public long pesTimestamp;
    public final SparseArray pendingSps;

    public boolean dataFlag;
    public SliceHeader currentSlice;
    public SliceHeader previousSlice;
    public int sliceType;
    public int nalType;
    public long prevDuration;

    public boolean seenIdr;
    public boolean seenSps;

    public NalUnitReader(TrackSink trackOutput, boolean allowNonIdr, boolean detectAccessUnits) {
        this.output = trackOutput;
        this.allowNonIdrKeyframes = allowNonIdr;
        this.detectAccessUnits = detectAccessUnits;
        this.pendingSps = new SparseArray();
        this.pendingPps = new SparseArray();
        this.currentSlice = new SliceHeader();
        this.previousSlice = new SliceHeader();
        // Starts at 128 bytes. The bit reader is created over this same array, so the two must be
        // kept in step if the array is replaced.
        this.nalBuffer = new byte[128];
        this.nalBufferWriter = new BitReader2(this.nalBuffer, 0, 0);
        this.prefixFlag = false;
        this.dataFlag = false;
        this.previousSlice.valid = false;
        this.previousSlice.initialized = false;
    }


    public final void updateRandomAccessFlag() {

        boolean hasFrameBoundary;
        if (this.allowNonIdrKeyframes) {
            hasFrameBoundary = this.previousSlice.valid
                    && (this.previousSlice.sliceType == 7
                    || this.previousSlice.sliceType == 2);
        } else {
            hasFrameBoundary = this.seenSps;
        }

        // The OR makes seenIdr sticky. nalType 5 (IDR) always sets it. nalType 1 with a valid
        // previous header of slice type 7 sets it when allowNonIdrKeyframes is true.
        this.seenIdr |= this.nalType == 5 || hasFrameBoundary && this.nalType == 1;
    }
}
