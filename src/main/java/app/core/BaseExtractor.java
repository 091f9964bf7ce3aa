/*
 * A packet-based audio extractor run as a state machine. State 0 reads header packets, 1 skips to
 * the first data position, 2 emits data packets and 3 is end of input. readFrame returns 0 to be
 * called again, 1 after storing a byte position in the PositionHolder, and -1 at the end.
 * Subclasses supply parseHeaderPacket, which returns true while more header packets are needed,
 * and readPacketDuration. init must run before readFrame. seek and reset rewind the shared
 * scratchBuffer and the timing fields.
 */
package app.core;

import androidx.media3.extractor.PositionHolder;

import androidx.media3.common.ParserException;

import java.io.IOException;
import java.util.Arrays;

public abstract class BaseExtractor {
    public final SampleReader scratchBuffer = new SampleReader();
    public DataSource3 extractorOutput;
    public TrackOutput output;
    public SeekMap seeker;
    public long pendingSeekUs;
    public long frameStartPos;
    public boolean formatSent;
    public boolean headerWritten;
    public int sampleRate;
    public long samplesRemaining;
    public ParsedPair pendingPacket;
    public long timeUs;
    public int state;

    public BaseExtractor() {
        pendingPacket = new ParsedPair(4, 0);
    }

    /**
     * Starting in state 0 means the headers are read again from the beginning of the input.
     */
    public final void init(DataSource3 dataSource3, TrackOutput trackOutput) {
        extractorOutput = dataSource3;
        output = trackOutput;
        reset(true);
    }

    public void setTimeUs(long timeUs) {
        this.timeUs = timeUs;
    }

    public final int readFrame(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        int readPacketData;
        // Throws if init has not supplied a TrackOutput.
        AppUtils4.checkStateNotNull(output);
        int sdkLevel = AndroidAudio.sdkLevel;
        int currentState = state;
        SampleReader sampleReader = scratchBuffer;
        if (currentState != 0) {
            if (currentState != 1) {
                if (currentState != 2) {
                    if (currentState != 3) {
                        throw new IllegalStateException();
                    }
                    readPacketData = -1;
                } else {
                    // A non-negative result is a byte position the caller must move the input to
                    // before calling again. A result below -1 encodes a sample position as -(v+2),
                    // so -7 gives 5, and -1 leaves timing alone.
                    long seekPosition = seeker.read(extractorInput);
                    if (seekPosition >= 0) {
                        positionHolder.position = seekPosition;
                        readPacketData = 1;
                    } else {
                        if (seekPosition < -1) {
                            setTimeUs(-(seekPosition + 2));
                        }
                        // The seek map goes to the output only once, even across resets.
                        if (!headerWritten) {
                            FrameSource frameSource = seeker.createSeekMap();
                            AppUtils4.checkStateNotNull(frameSource);
                            extractorOutput.attach(frameSource);
                            headerWritten = true;
                        }
                        // A positive samplesRemaining, left by the header loop, makes the packet
                        // already held in the reader be used instead of reading a new one. It is
                        // cleared so this happens only once.
                        if (samplesRemaining > 0 || sampleReader.populate(extractorInput)) {
                            samplesRemaining = 0;
                            DataChunk packet = sampleReader.packet;
                            long readPacketDuration = readPacketDuration(packet);
                            // timeUs counts samples here. Packets that end before the seek target
                            // are dropped: with timeUs 900, duration 200 and target 1000, 1100 >=
                            // 1000 emits. After a reset the target is -1, so every packet with a
                            // non-negative duration passes.
                            if (readPacketDuration >= 0 && timeUs + readPacketDuration >= pendingSeekUs) {
                                // Converts the sample count to microseconds, so 48000 samples at
                                // 48000 Hz gives 1000000.
                                long us = (timeUs * 1000000) / sampleRate;
                                output.sampleData(packet.limit, packet);
                                output.sampleMetadata(us, 1, packet.limit, 0, null);
                                pendingSeekUs = -1;
                            }
                            // The position advances even for dropped packets, so later timestamps
                            // stay aligned.
                            timeUs += readPacketDuration;
                            readPacketData = 0;
                        } else {
                            state = 3;
                            readPacketData = -1;
                        }
                    }
                }
            } else {
                // After a reset that keeps the headers, the bytes up to the first data position
                // are skipped.
                extractorInput.skipFully((int) frameStartPos);
                state = 2;
                readPacketData = 0;
            }
        } else {
            // Each header packet moves frameStartPos past itself. The first packet the subclass
            // rejects ends the headers, and pendingPacket then holds the Format and an optional
            // SeekMap.
            while (sampleReader.populate(extractorInput)) {
                samplesRemaining = extractorInput.getPosition() - frameStartPos;
                ParsedPair parsedPair = pendingPacket;
                DataChunk packet2 = sampleReader.packet;
                if (parseHeaderPacket(packet2, frameStartPos, parsedPair)) {
                    frameStartPos = extractorInput.getPosition();
                } else {
                    androidx.media3.common.Format format = (androidx.media3.common.Format) pendingPacket.value;
                    sampleRate = format.sampleRate;
                    if (!formatSent) {
                        output.format(format);
                        formatSent = true;
                    }
                    // The subclass's SeekMap is used if it gave one. An unknown length (-1) gets
                    // an unseekable seeker. Otherwise an OggSeeker is built from the first data
                    // position, the stream length, the current page size and granule, and whether
                    // bit value 4 of the page type is set.
                    SeekMap seekMap = (SeekMap) pendingPacket.second;
                    if (seekMap != null) {
                        seeker = seekMap;
                    } else if (extractorInput.getLength() == -1) {
                        seeker = new UnseekableOggSeeker();
                    } else {
                        OggPageHeader header = sampleReader.pageHeader;
                        seeker = new OggSeeker(this, frameStartPos, extractorInput.getLength(), header.headerSize + header.payloadSize, header.granulePosition, (header.type & 4) != 0);
                    }
                    state = 2;
                    byte[] data = packet2.data;
                    // Grows the packet buffer to at least 65025 bytes, or to its limit if that is
                    // larger, and keeps the limit.
                    if (data.length != 65025) {
                        packet2.replaceData(Arrays.copyOf(data, Math.max(65025, packet2.limit)), packet2.limit);
                    }
                    readPacketData = 0;
                    return readPacketData;
                }
            }
            // Input that runs out during the headers ends the stream.
            state = 3;
            readPacketData = -1;
        }
        return readPacketData;
    }

    public abstract long readPacketDuration(DataChunk dataChunk);

    /**
     * true restarts at the headers. false keeps them and skips straight to frameStartPos. Both
     * clear the seek target and the sample position.
     */
    public void reset(boolean reset) {
        if (reset) {
            pendingPacket = new ParsedPair(4, 0);
            frameStartPos = 0;
            state = 0;
        } else {
            state = 1;
        }
        pendingSeekUs = -1;
        timeUs = 0;
    }

    public abstract boolean parseHeaderPacket(DataChunk dataChunk, long position, ParsedPair parsedPair) throws ParserException;

    /**
     * The page header and packet are cleared so reading resumes at a fresh page. Position 0
     * resets, re-reading headers only if no seek map was attached yet. Any other position seeks
     * only once the headers are done. The target in samples is seekTimeUs*sampleRate/1000000, so
     * 2000000 us at 44100 Hz gives 88200.
     */
    public final void seek(long framePosition, long seekTimeUs) {
        SampleReader sampleReader = scratchBuffer;
        OggPageHeader header = sampleReader.pageHeader;
        header.type = 0;
        header.granulePosition = 0;
        header.pageSegmentCount = 0;
        header.headerSize = 0;
        header.payloadSize = 0;
        sampleReader.packet.reset(0);
        sampleReader.segmentIndex = -1;
        sampleReader.populated = false;
        if (framePosition == 0) {
            reset(!headerWritten);
        } else if (state != 0) {
            long targetGranule = (seekTimeUs * sampleRate) / 1000000;
            pendingSeekUs = targetGranule;
            SeekMap seekMap = seeker;
            int sdkLevel = AndroidAudio.sdkLevel;
            seekMap.startSeek(targetGranule);
            state = 2;
        }
    }
}
