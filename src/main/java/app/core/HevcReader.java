/*
 * Reads an H.265 elementary stream. Each chunk is passed whole to the track output, then scanned
 * for start codes. The bytes between start codes go to the sample reader and to per-type
 * accumulators. Until a format has been emitted, the VPS, SPS and PPS units are collected and then
 * merged into a single Format. SEI units are parsed as each one ends. NAL types decide where
 * samples begin and end through HevcSampleReader. onStreamChanged must run before onInputFormat or
 * setPaused, and onSampleMetadata sets the time stamped on the units that follow.
 */
package app.core;

import java.util.Collections;

public final class HevcReader implements TrackSink {
    public final ParsedPair sampleHandler;
    /**
     * Carries the partial start-code state from one chunk to the next, so that a start code split
     * across chunks is still found.
     */
    public final boolean[] prefixFlags;
    /**
     * One accumulator for each NAL type of interest: 32, 33, 34, 39 and 40.
     */
    public final UserDataReader vpsNalUnit;
    public final UserDataReader spsNalUnit;
    public final UserDataReader ppsNalUnit;
    public final UserDataReader prefixSeiNalUnit;
    public final UserDataReader suffixSeiNalUnit;
    /**
     * Reused scratch buffer for each unescaped SEI payload.
     */
    public final DataChunk seiBuffer;

    /**
     * Running total of input bytes, used to turn positions within a chunk into absolute stream
     * offsets.
     */
    public long totalBytesWritten;
    public long pesTimeUs;
    public boolean hasOutputFormat;
    public HevcSampleReader sampleReader;
    public TrackOutput trackOutput;
    public String trackId;

    public HevcReader(ParsedPair sampleHandler) {
        this.sampleHandler = sampleHandler;
        this.prefixFlags = new boolean[3];
        this.vpsNalUnit = new UserDataReader(32);
        this.spsNalUnit = new UserDataReader(33);
        this.ppsNalUnit = new UserDataReader(34);
        this.prefixSeiNalUnit = new UserDataReader(39);
        this.suffixSeiNalUnit = new UserDataReader(40);
        // Starts at the same value that flush restores, until onSampleMetadata supplies a real
        // time.
        this.pesTimeUs = -9223372036854775807L;
        this.seiBuffer = new DataChunk();
    }

    @Override
    public final void onInputFormat(DataChunk dataChunk) {
        // Fails unless onStreamChanged has already created trackOutput, and with it sampleReader.
        AppUtils4.checkStateNotNull(trackOutput);
        int sdkVersion = AndroidAudio.SDK_INT;
        while (dataChunk.bytesLeft() > 0) {
            int pos = dataChunk.position;
            int limit = dataChunk.limit;
            byte[] data = dataChunk.data;
            // The whole remaining chunk is counted and handed to the output before scanning, and
            // the scan then uses local copies of position and limit.
            totalBytesWritten += dataChunk.bytesLeft();
            trackOutput.sampleData(dataChunk.bytesLeft(), dataChunk);
            while (pos < limit) {
                int nalOffset = androidx.media3.container.NalUnitUtil.findNalUnit(data, pos, limit, prefixFlags);
                // No further start code: the remaining bytes belong to the current unit, so they
                // are fed to consume and the method returns.
                if (nalOffset == limit) {
                    consume(data, pos, limit);
                    return;
                }
                // The type sits in bits 1 to 6 of the first header byte after the 3-byte start
                // code; for example, 0x42 gives 33.
                int nalHeaderByte = (data[nalOffset + 3] & 0x7E) >> 1;
                int sizeBefore = nalOffset - pos;
                // The bytes before the start code finish the unit in progress.
                if (sizeBefore > 0) {
                    consume(data, pos, nalOffset);
                }
                // Example: with totalBytesWritten at 1000 and 200 bytes from the start code to the
                // limit, the unit starts at absolute offset 800.
                int position = limit - nalOffset;
                long byteOffset = totalBytesWritten - position;
                // A start code that began in the previous chunk makes nalOffset smaller than pos,
                // and the gap is the number of start-code bytes the accumulators already took and
                // must drop.
                int excess = sizeBefore < 0 ? -sizeBefore : 0;
                long pes = this.pesTimeUs;
                HevcSampleReader reader = sampleReader;
                boolean hasFormat = hasOutputFormat;
                // Sample boundaries: a first slice that follows prefix units only fixes the
                // keyframe flag. A new prefix group, or a first slice without one, writes out the
                // pending sample (only once a format exists) and starts a new sample at the last
                // unit's position.
                if (reader.readingPrefix && reader.firstSlice) {
                    reader.sampleIsKeyframe = reader.nalHasKeyframe;
                    reader.readingPrefix = false;
                } else if (reader.firstPrefixNal || reader.firstSlice) {
                    if (hasFormat && reader.readingSample) {
                        int nalSize = (int) (byteOffset - reader.nalPosition) + position;
                        reader.outputSample(nalSize);
                    }
                    reader.samplePosition = reader.nalPosition;
                    reader.sampleTimeUs = reader.nalTimeUs;
                    reader.sampleIsKeyframe = reader.nalHasKeyframe;
                    reader.readingSample = true;
                }
                hasFormat = hasOutputFormat;
                UserDataReader vpsReader = this.vpsNalUnit;
                UserDataReader spsReader = this.spsNalUnit;
                UserDataReader ppsReader = this.ppsNalUnit;
                // Parameter sets are gathered only until a format has been emitted; after that
                // they are ignored.
                if (!hasFormat) {
                    vpsReader.endNalUnit(excess);
                    spsReader.endNalUnit(excess);
                    ppsReader.endNalUnit(excess);
                    // The format is built only once all three units are complete, and its
                    // initialization data holds VPS, SPS and PPS in that order.
                    if (vpsReader.isCompleted && spsReader.isCompleted && ppsReader.isCompleted) {
                        TrackOutput out = trackOutput;
                        String trackIdVal = trackId;
                        byte[] merged = new byte[vpsReader.nalLength + spsReader.nalLength + ppsReader.nalLength];
                        System.arraycopy(vpsReader.nalData, 0, merged, 0, vpsReader.nalLength);
                        System.arraycopy(spsReader.nalData, 0, merged, vpsReader.nalLength, spsReader.nalLength);
                        System.arraycopy(ppsReader.nalData, 0, merged, vpsReader.nalLength + spsReader.nalLength, ppsReader.nalLength);
                        androidx.media3.container.NalUnitUtil.H265SpsData spsInfo = androidx.media3.container.NalUnitUtil.parseH265SpsNalUnit(spsReader.nalData, 3, spsReader.nalLength);
                        String codecStr = androidx.media3.common.util.CodecSpecificDataUtil.buildHevcCodecString(spsInfo.generalProfileSpace, spsInfo.generalTierFlag, spsInfo.generalProfileIdc, spsInfo.generalProfileCompatibilityFlags, spsInfo.constraintBytes, spsInfo.generalLevelIdc);
                        FormatBuilder builder = new FormatBuilder();
                        builder.id = trackIdVal;
                        builder.sampleMimeType = androidx.media3.common.MimeTypes.normalizeMimeType("video/hevc");
                        builder.codecs = codecStr;
                        builder.width = spsInfo.width;
                        builder.height = spsInfo.height;
                        builder.colorInfo = new androidx.media3.common.ColorInfo.Builder().setColorSpace(spsInfo.colorSpace).setColorRange(spsInfo.colorRange).setColorTransfer(spsInfo.colorTransfer).setLumaBitdepth(spsInfo.bitDepthLumaMinus8 + 8).setChromaBitdepth(spsInfo.bitDepthChromaMinus8 + 8).build();
                        builder.pixelWidthHeightRatio = spsInfo.pixelWidthHeightRatio;
                        builder.maxNumReorderSamples = spsInfo.maxNumReorderPics;
                        builder.initializationData = Collections.singletonList(merged);
                        out.format(builder.build());
                        hasFormat = true;
                        hasOutputFormat = true;
                    }
                }
                UserDataReader prefixSeiReader = this.prefixSeiNalUnit;
                // Each SEI unit is parsed as soon as it ends, whether or not a format exists:
                // emulation-prevention bytes are removed, 5 leading bytes are skipped, and the
                // messages go to sampleHandler's outputs with the current PES time.
                if (prefixSeiReader.endNalUnit(excess)) {
                    int payloadLen = androidx.media3.container.NalUnitUtil.unescapeStream(prefixSeiReader.nalData, prefixSeiReader.nalLength);
                    seiBuffer.reset(prefixSeiReader.nalData, payloadLen);
                    seiBuffer.skipBytes(5);
                    NavigationUtils.parseSeiNalUnits(pes, seiBuffer, (TrackOutput[]) sampleHandler.outputs);
                }
                UserDataReader suffixSeiReader = this.suffixSeiNalUnit;
                if (suffixSeiReader.endNalUnit(excess)) {
                    int payloadLen = androidx.media3.container.NalUnitUtil.unescapeStream(suffixSeiReader.nalData, suffixSeiReader.nalLength);
                    seiBuffer.reset(suffixSeiReader.nalData, payloadLen);
                    seiBuffer.skipBytes(5);
                    NavigationUtils.parseSeiNalUnits(pes, seiBuffer, (TrackOutput[]) sampleHandler.outputs);
                }
                reader = sampleReader;
                hasFormat = hasOutputFormat;
                // Each new unit clears the first-slice and prefix flags and records its own time
                // and absolute offset.
                reader.firstSlice = false;
                reader.firstPrefixNal = false;
                reader.nalTimeUs = pes;
                reader.nalBytesRead = 0;
                reader.nalPosition = byteOffset;
                // Types 32 and above, except 40, end any sample that is not in a prefix group;
                // types 32 to 35 and 39 open a prefix group, and firstPrefixNal is true only for
                // the first unit of that group.
                if (nalHeaderByte >= 32 && nalHeaderByte != 40) {
                    if (reader.readingSample && !reader.readingPrefix) {
                        if (hasFormat) {
                            reader.outputSample(position);
                        }
                        reader.readingSample = false;
                    }
                    if (32 <= nalHeaderByte && nalHeaderByte <= 35 || nalHeaderByte == 39) {
                        reader.firstPrefixNal = !reader.readingPrefix;
                        reader.readingPrefix = true;
                    }
                }
                // Types 16 to 21 mark keyframes; those types and types 0 to 9 need the first-slice
                // check that consume performs.
                boolean isIdr = nalHeaderByte >= 16 && nalHeaderByte <= 21;
                reader.nalHasKeyframe = isIdr;
                reader.lookingForFirstSlice = isIdr || nalHeaderByte <= 9;
                // The parameter-set accumulators restart only while no format exists, but the SEI
                // accumulators always restart.
                if (!hasOutputFormat) {
                    vpsReader.startNalUnit(nalHeaderByte);
                    spsReader.startNalUnit(nalHeaderByte);
                    ppsReader.startNalUnit(nalHeaderByte);
                }
                prefixSeiReader.startNalUnit(nalHeaderByte);
                suffixSeiReader.startNalUnit(nalHeaderByte);
                // Scanning resumes just past the 3-byte start code.
                pos = nalOffset + 3;
            }
        }
    }

    /**
     * size is an end index, not a length. While looking for the first slice, this reads the byte
     * two places after the unit's start, whose top bit is the first-slice flag in H.265. If that
     * byte is not in this range yet, the bytes seen so far are counted so the next call can find
     * it. Example: nalBytesRead 0, offset 10 and end 50 mean data[12] is read.
     */
    public final void consume(byte[] data, int offset, int size) {
        HevcSampleReader reader = sampleReader;
        if (reader.lookingForFirstSlice) {
            int idx = reader.nalBytesRead;
            int remaining = offset + 2 - idx;
            if (remaining < size) {
                boolean isLast = (data[remaining] & 0x80) != 0;
                reader.firstSlice = isLast;
                reader.lookingForFirstSlice = false;
            } else {
                reader.nalBytesRead = idx + (size - offset);
            }
        }
        // Unit bytes reach the parameter-set accumulators only until the format is out.
        if (!hasOutputFormat) {
            vpsNalUnit.appendToNalUnit(data, offset, size);
            spsNalUnit.appendToNalUnit(data, offset, size);
            ppsNalUnit.appendToNalUnit(data, offset, size);
        }
        prefixSeiNalUnit.appendToNalUnit(data, offset, size);
        suffixSeiNalUnit.appendToNalUnit(data, offset, size);
    }

    @Override
    public final void setPaused(boolean paused) {
        // When paused is true, the sample in progress is written out using every byte received so
        // far, and the reader is then marked as not reading a sample.
        AppUtils4.checkStateNotNull(trackOutput);
        int sdkVersion = AndroidAudio.SDK_INT;
        if (paused) {
            HevcSampleReader reader = sampleReader;
            long bytesWritten = totalBytesWritten;
            reader.sampleIsKeyframe = reader.nalHasKeyframe;
            int diff = (int) (bytesWritten - reader.nalPosition);
            reader.outputSample(diff);
            reader.samplePosition = reader.nalPosition;
            reader.nalPosition = bytesWritten;
            reader.outputSample(0);
            reader.readingSample = false;
        }
    }

    @Override
    public final void onSampleMetadata(long timeUs, int flags) {
        // The time applies to the NAL units that start after this call.
        pesTimeUs = timeUs;
    }

    @Override
    public final void onStreamChanged(DataSource3 source, IdGenerator2 idGen) {
        // Generates the track id and creates the output session and sample reader, which the other
        // input methods rely on.
        idGen.generateNewId2();
        idGen.checkIdGenerated();
        trackId = idGen.idString;
        idGen.checkIdGenerated();
        TrackOutput out = source.createSession(idGen.currentId, 2);
        trackOutput = out;
        sampleReader = new HevcSampleReader(out);
        sampleHandler.createTracks(source, idGen);
    }

    @Override
    public final void flush() {
        totalBytesWritten = 0L;
        pesTimeUs = -9223372036854775807L;
        androidx.media3.container.NalUnitUtil.clearPrefixFlags(prefixFlags);
        vpsNalUnit.reset();
        spsNalUnit.reset();
        ppsNalUnit.reset();
        prefixSeiNalUnit.reset();
        suffixSeiNalUnit.reset();
        HevcSampleReader reader = sampleReader;
        if (reader != null) {
            reader.lookingForFirstSlice = false;
            reader.firstSlice = false;
            reader.firstPrefixNal = false;
            reader.readingSample = false;
            reader.readingPrefix = false;
        }
    }
}
