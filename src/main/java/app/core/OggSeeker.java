/*
 * A seek helper for an Ogg stream, driven by seekState. From state 0 it jumps near the end and
 * scans the last pages to learn totalGranules (state 1), after which state 4 means idle. startSeek
 * sets a target and moves to state 2, which bisects between searchLowPosition and
 * searchHighPosition; state 3 then walks forward page by page. Each read returns one of three
 * things: a non-negative byte position to continue reading from, -1 when no seek is pending, or
 * -(granule + 2) when a seek finishes.
 */
package app.core;

import java.io.EOFException;
import java.io.IOException;

public final class OggSeeker implements SeekMap {
    public final BaseExtractor dataSource;
    public final long endOffset;
    public long firstPagePosition;
    public long highGranule;
    public final OggPageHeader pageReader;
    public int seekState;
    public final long startOffset;
    public long targetGranule;
    public long totalGranules;
    public long lowGranule;
    public long searchHighPosition;
    public long searchLowPosition;

    public OggSeeker(BaseExtractor dataSource, long startOffset, long endOffset, long headerSize, long granuleCount, boolean cached) {
        // Requires a non-negative start and a range of at least one byte.
        Checks.checkArgumentFlag(startOffset >= 0 && endOffset > startOffset);
        this.dataSource = dataSource;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        // When headerSize equals the byte span, or the caller marks the data cached, granuleCount
        // is taken as the total and the scan is skipped.
        if (headerSize != endOffset - startOffset && !cached) {
            this.seekState = 0;
        } else {
            this.totalGranules = granuleCount;
            this.seekState = 4;
        }
        this.pageReader = new OggPageHeader();
    }

    @Override
    public final long read(ExtractorInput input) throws IOException {
        int state = this.seekState;
        long dataSize = this.endOffset;
        OggPageHeader pageHeader = this.pageReader;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        if (state != 4) {
                            throw new IllegalStateException();
                        }
                        return -1;
                    }
                } else {
                    // One bisection step between the known low and high page positions
                    long targetPos;
                    if (this.searchLowPosition != this.searchHighPosition) {
                        // currentPos is taken before skipping, so it is where this probe started.
                        long currentPos = input.getPosition();
                        // If no page is found before searchHighPosition, reading falls back to
                        // searchLowPosition; that is an error only if reading is already there.
                        if (!pageHeader.skipToNextPage(input, this.searchHighPosition)) {
                            targetPos = this.searchLowPosition;
                            if (targetPos == currentPos) {
                                throw new IOException("No ogg page can be found.");
                            }
                        } else {
                            pageHeader.populate(input, false);
                            input.resetPeekPosition();
                            long pageGranule = pageHeader.granulePosition;
                            long granuleDiff = this.targetGranule - pageGranule;
                            int pageSize = pageHeader.headerSize + pageHeader.payloadSize;
                            // A page 0 to 71999 granules before the target is close enough, so -1
                            // ends bisection and the linear walk takes over.
                            if (0 > granuleDiff || granuleDiff >= 72000) {
                                if (granuleDiff < 0) {
                                    this.searchHighPosition = currentPos;
                                    this.highGranule = pageGranule;
                                } else {
                                    // After populate and resetPeekPosition the input still sits at
                                    // the page start, so the new low bound is the first byte after
                                    // this page.
                                    this.searchLowPosition = input.getPosition() + pageSize;
                                    this.lowGranule = pageHeader.granulePosition;
                                }
                                long high = this.searchHighPosition;
                                targetPos = this.searchLowPosition;
                                // With under 100000 bytes left, the window collapses onto the low
                                // bound; the next call sees low equal to high and switches to the
                                // walk.
                                if (high - targetPos < 100000) {
                                    this.searchHighPosition = targetPos;
                                } else {
                                    // The estimate base backs off one page, or two when the target
                                    // lies before this page. Example: low 404000, high 1000000,
                                    // granules 40000 to 200000, diff 100000, and a 4000-byte page
                                    // at 400000. That gives 596000*100000/160000 = 372500 plus a
                                    // base of 396000, so 768500, inside [404000, 999999].
                                    long backOffset = pageSize * (granuleDiff <= 0 ? 2L : 1L);
                                    long estimateBase = input.getPosition() - backOffset;
                                    long l8 = this.searchHighPosition;
                                    long l3 = this.searchLowPosition;
                                    targetPos = AndroidAudio.constrainValue((l8 - l3) * granuleDiff / (highGranule - lowGranule) + estimateBase, l3, l8 - 1);
                                }
                            } else {
                                targetPos = -1;
                            }
                        }
                    } else {
                        targetPos = -1;
                    }
                    if (targetPos != -1) {
                        return targetPos;
                    }
                    this.seekState = 3;
                }
                // Walk forward page by page until the target granule is passed
                while (true) {
                    pageHeader.skipToNextPage(input, -1);
                    pageHeader.populate(input, false);
                    // Stops at the first page past the target. -(lowGranule + 2) returns the
                    // granule of the last page at or before it, offset by 2 so the value stays
                    // below -1; for example, lowGranule 0 returns -2.
                    if (pageHeader.granulePosition > this.targetGranule) {
                        input.resetPeekPosition();
                        this.seekState = 4;
                        return -(lowGranule + 2);
                    }
                    // Otherwise the page is consumed and becomes the new low bound.
                    input.skipFully(pageHeader.headerSize + pageHeader.payloadSize);
                    this.searchLowPosition = input.getPosition();
                    this.lowGranule = pageHeader.granulePosition;
                }
            }
        } else {
            this.firstPagePosition = input.getPosition();
            this.seekState = 1;
            // 65307 is the largest possible Ogg page (a 27-byte header, 255 lacing values, 255
            // segments of 255 bytes), so jumping that far before the end still leaves the last
            // page's start ahead. If the stream is shorter, the scan below starts from here.
            long l = dataSize - 65307;
            if (l > firstPagePosition) {
                return l;
            }
        }
        // Clears the page header fields so values from an earlier read do not carry into the scan.
        pageHeader.type = 0;
        pageHeader.granulePosition = 0;
        pageHeader.pageSegmentCount = 0;
        pageHeader.headerSize = 0;
        pageHeader.payloadSize = 0;
        if (!pageHeader.skipToNextPage(input, -1)) {
            throw new EOFException();
        }
        pageHeader.populate(input, false);
        input.skipFully(pageHeader.headerSize + pageHeader.payloadSize);
        long lastGranule = pageHeader.granulePosition;
        // The scan stops at whichever comes first: a page with the end-of-stream flag (type bit
        // 4), no further page, the position reaching endOffset, or a header that fails to parse.
        // lastGranule ends as the granule of the last page skipped whole.
        while ((pageHeader.type & 4) != 4 && pageHeader.skipToNextPage(input, -1) && input.getPosition() < dataSize && pageHeader.populate(input, true)) {
            int pageSize = pageHeader.headerSize + pageHeader.payloadSize;
            try {
                if (false) {
                    throw (EOFException) null;
                }
                input.skipFully(pageSize);
            } catch (EOFException e) {
                break;
            }
            lastGranule = pageHeader.granulePosition;
        }
        this.totalGranules = lastGranule;
        this.seekState = 4;
        // Returning firstPagePosition sends reading back to where it began.
        return this.firstPagePosition;
    }

    @Override
    public final FrameSource createSeekMap() {
        // There is no seek map when the scan found no granules.
        return this.totalGranules != 0 ? new SegmentSeekMap(this) : null;
    }

    @Override
    public final void startSeek(long timeUs) {
        // Clamps the target into [0, totalGranules - 1] and resets the window to the full byte
        // range, with granules 0 to totalGranules.
        this.targetGranule = AndroidAudio.constrainValue(timeUs, 0, this.totalGranules - 1);
        this.seekState = 2;
        this.searchLowPosition = this.startOffset;
        this.searchHighPosition = this.endOffset;
        this.lowGranule = 0;
        this.highGranule = totalGranules;
    }
}
