/*
 * Parses an MPEG-2 video elementary stream. onStreamChanged must run first, because it sets the
 * language id and the track output that the other methods require. onInputFormat passes every byte
 * straight to the output and scans start codes to do three things: build the Format and frame
 * duration from the sequence header (179) and its first extension (181); hand user data units
 * (178) to the aux reader along with the current timestamp; and emit sample metadata at each
 * picture (0) or sequence header boundary. onSampleMetadata supplies the timestamp for the next
 * sample, setPaused(true) closes the last sample, and flush resets parsing.
 */
package app.core;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;


public final class Mpeg2TrackReader implements TrackSink {
    /**
     * Indexed by frame_rate_code minus 1; codes 1 to 8 map to 24000/1001, 24, 25, 30000/1001, 30,
     * 50, 60000/1001 and 60 fps.
     */
    public static final double[] FRAME_RATES = {23.976023976023978d, 24.0d, 25.0d, 29.97002997002997d, 30.0d, 50.0d, 59.94005994005994d, 60.0d};
    public final AuxReader sideReader;
    public final NalUnitBuffer sequenceHeader;
    /**
     * Carries partial start-code prefix state between chunks, so findNalUnit can report a start
     * code split across two calls.
     */
    public final boolean[] startCodeFlags;
    public final UserDataReader userDataReader;
    public boolean formatReady;
    public long frameDurationUs;
    /**
     * Position, within all bytes received so far, where the current sample began.
     */
    public long lastFrameStart;
    public boolean lastWasPicture;
    public String language;
    public boolean frameStarted;
    public boolean isKeyFrame;
    public long totalBytes;
    public TrackOutput output;
    /**
     * -9223372036854775807 is the media3 unset-time value, and it is used as "unset" for both
     * timestamps.
     */
    public long pendingTimeUs;
    public final DataChunk userDataBuffer;
    public long presentationTimeUs;

    public Mpeg2TrackReader(AuxReader auxReader) {
        this.sideReader = auxReader;
        this.startCodeFlags = new boolean[4];
        NalUnitBuffer nalUnitBuffer = new NalUnitBuffer();
        this.sequenceHeader = nalUnitBuffer;
        if (auxReader != null) {
            // 178 is the user data start code value this reader collects.
            this.userDataReader = new UserDataReader(178);
            this.userDataBuffer = new DataChunk();
        } else {
            this.userDataReader = null;
            this.userDataBuffer = null;
        }
        nalUnitBuffer.buffer = new byte[128];
        this.pendingTimeUs = -9223372036854775807L;
        this.presentationTimeUs = -9223372036854775807L;
    }

    /**
     * Despite its name, this method consumes a chunk of stream data. totalBytes is increased by
     * the whole chunk before scanning, so later sample sizes subtract the bytes that follow each
     * start code.
     */
    @Override
    public final void onInputFormat(DataChunk dataChunk) {
        AppUtils4.checkStateNotNull(this.output);
        int iComputePosition = dataChunk.position;
        int iComputeLimit = dataChunk.limit;
        byte[] dataArray = dataChunk.data;
        this.totalBytes += dataChunk.bytesLeft();
        this.output.sampleData(dataChunk.bytesLeft(), dataChunk);
        while (true) {
            int iFindStartCode = androidx.media3.container.NalUnitUtil.findNalUnit(dataArray, iComputePosition, iComputeLimit, this.startCodeFlags);
            NalUnitBuffer nalUnitBuffer = this.sequenceHeader;
            UserDataReader userDataReader = this.userDataReader;
            // With no further start code in the chunk, the remainder is buffered for the header
            // and the user data unit, and the method returns to wait for more data.
            if (iFindStartCode == iComputeLimit) {
                if (!this.formatReady) {
                    nalUnitBuffer.append(dataArray, iComputePosition, iComputeLimit);
                }
                if (userDataReader != null) {
                    userDataReader.appendToNalUnit(dataArray, iComputePosition, iComputeLimit);
                    return;
                }
                return;
            }
            // The byte after the 00 00 01 prefix is the start code value.
            int i = dataChunk.data[iFindStartCode + 3] & 255;
            // i2 is negative when the start code prefix began in the previous chunk; that many
            // bytes were already appended and belong to the prefix, not to the header.
            int i2 = iFindStartCode - iComputePosition;
            if (!this.formatReady) {
                if (i2 > 0) {
                    nalUnitBuffer.append(dataArray, iComputePosition, iFindStartCode);
                }
                int length = i2 < 0 ? -i2 : 0;
                if (nalUnitBuffer.enabled) {
                    int i3 = nalUnitBuffer.length - length;
                    nalUnitBuffer.length = i3;
                    // Only the first extension after the header is kept: mark records where it
                    // begins so its frame-rate fields can be read later. Any other start code ends
                    // the header and triggers parsing.
                    if (nalUnitBuffer.mark == 0 && i == 181) {
                        nalUnitBuffer.mark = i3;
                        nalUnitBuffer.append(NalUnitBuffer.START_CODE, 0, 3);
                    } else {
                        nalUnitBuffer.enabled = false;
                        String str = this.language;
                        str.getClass();
                        byte[] bArrCopyOf = Arrays.copyOf(nalUnitBuffer.buffer, nalUnitBuffer.length);
                        // Width is 12 bits from bytes 4 and 5, height is 12 bits from bytes 5 and
                        // 6, and the aspect code is the top nibble of byte 7. For example, bytes
                        // 2D 02 40 give width 0x2D0 = 720 and height 0x240 = 576.
                        int i4 = bArrCopyOf[4] & 255;
                        byte b = bArrCopyOf[5];
                        int i5 = bArrCopyOf[6] & 255;
                        int i6 = (i4 << 4) | ((b & 255) >> 4);
                        int i7 = ((b & 15) << 8) | i5;
                        int i8 = (bArrCopyOf[7] & 240) >> 4;
                        float f = 1.0f;
                        // Aspect codes 2, 3 and 4 are 4:3, 16:9 and 2.21:1 display ratios, turned
                        // into a pixel ratio as height × ratio / width. For 720 × 576 at 4:3 this
                        // gives 2304 / 2160 ≈ 1.067. Any other code keeps 1.
                        if (i8 == 2) {
                            f = (float) (i7 * 4) / (i6 * 3);
                        } else if (i8 == 3) {
                            f = (float) (i7 * 16) / (i6 * 9);
                        } else if (i8 == 4) {
                            f = (float) (i7 * 121) / (i6 * 100);
                        }
                        FormatBuilder formatBuilder = new FormatBuilder();
                        formatBuilder.language = str;
                        formatBuilder.sampleMimeType = androidx.media3.common.MimeTypes.normalizeMimeType("video/mpeg2");
                        formatBuilder.width = i6;
                        formatBuilder.height = i7;
                        formatBuilder.pixelWidthHeightRatio = f;
                        formatBuilder.initializationData = Collections.singletonList(bArrCopyOf);
                        androidx.media3.common.Format bVar = formatBuilder.build();
                        int i9 = (bArrCopyOf[7] & 15) - 1;
                        long j = 0;
                        // Codes outside 1 to 8 leave the frame duration at 0. For example, code 4
                        // gives 29.97 fps, and 1000000 / 29.97 ≈ 33366 µs.
                        if (i9 >= 0 && i9 < 8) {
                            double dLongValue = FRAME_RATES[i9];
                            // Byte 9 of the extension holds frame_rate_extension_n in bits 5 and 6
                            // and frame_rate_extension_d in bits 0 to 4; the rate is scaled by (n
                            // + 1) / (d + 1).
                            byte b2 = bArrCopyOf[nalUnitBuffer.mark + 9];
                            int i10 = (b2 & 96) >> 5;
                            int i11 = b2 & 31;
                            if (i10 != i11) {
                                dLongValue *= (i10 + 1.0d) / (i11 + 1);
                            }
                            j = (long) (1000000.0d / dLongValue);
                        }
                        Pair pairCreate = Pair.create(bVar, Long.valueOf(j));
                        this.output.format((androidx.media3.common.Format) pairCreate.first);
                        this.frameDurationUs = ((Long) pairCreate.second).longValue();
                        this.formatReady = true;
                    }
                } else {
                    // A sequence header turns on collection; the 3-byte prefix is appended here
                    // because the scan position has already moved past it in the data.
                    if (i == 179) {
                        nalUnitBuffer.enabled = true;
                    }
                    nalUnitBuffer.append(NalUnitBuffer.START_CODE, 0, 3);
                }
            }
            if (userDataReader != null) {
                // After bytes are appended, i2 becomes the count of trailing prefix bytes to drop
                // from the unit, 0 here or the straddling amount otherwise.
                if (i2 > 0) {
                    userDataReader.appendToNalUnit(dataArray, iComputePosition, iFindStartCode);
                    i2 = 0;
                } else {
                    i2 = -i2;
                }
                // A completed user data unit has its emulation prevention bytes removed, and is
                // then handed to the aux reader with the current frame's timestamp.
                if (userDataReader.endNalUnit(i2)) {
                    int iUnescapedLength = androidx.media3.container.NalUnitUtil.unescapeStream(userDataReader.nalData, userDataReader.nalLength);
                    int i12 = AndroidAudio.sdkInt;
                    byte[] bArr = userDataReader.nalData;
                    DataChunk dataChunk2 = this.userDataBuffer;
                    dataChunk2.reset(bArr, iUnescapedLength);
                    this.sideReader.consume(this.presentationTimeUs, dataChunk2);
                }
                if (i == 178 && dataChunk.data[iFindStartCode + 2] == 1) {
                    userDataReader.startNalUnit(i);
                }
            }
            // Start codes other than picture and sequence header do not end a sample; a GOP header
            // (184) marks the current sample as a key frame.
            if (i != 0 && i != 179) {
                if (i == 184) {
                    this.isKeyFrame = true;
                }
                iComputePosition = iFindStartCode + 3;
            } else {
                // i13 is the number of bytes from this start code to the end of the chunk, and the
                // sample ends at the start code. For example, with totalBytes 10000,
                // lastFrameStart 6000 and i13 500, the size is 3500 and the offset is 500.
                int i13 = iComputeLimit - iFindStartCode;
                if (this.lastWasPicture && this.formatReady) {
                    long j2 = this.presentationTimeUs;
                    if (j2 != -9223372036854775807L) {
                        this.output.sampleMetadata(j2, this.isKeyFrame ? 1 : 0, ((int) (this.totalBytes - this.lastFrameStart)) - i13, i13, null);
                    }
                }
                // A sequence header right after a picture starts the new sample, and the picture
                // that follows it does not move the start again, so the two share one sample. Its
                // time is the pending timestamp if one is set, otherwise the previous time plus
                // one frame duration.
                if (!this.frameStarted || this.lastWasPicture) {
                    this.lastFrameStart = this.totalBytes - i13;
                    long j3 = this.pendingTimeUs;
                    if (j3 == -9223372036854775807L) {
                        long j4 = this.presentationTimeUs;
                        j3 = j4 != -9223372036854775807L ? j4 + this.frameDurationUs : -9223372036854775807L;
                    }
                    this.presentationTimeUs = j3;
                    this.isKeyFrame = false;
                    this.pendingTimeUs = -9223372036854775807L;
                    this.frameStarted = true;
                }
                this.lastWasPicture = i == 0;
                iComputePosition = iFindStartCode + 3;
            }
        }
    }

    /**
     * formatReady and frameDurationUs survive a flush, so the format is not emitted again, while
     * header bytes, prefix state and timestamps are cleared.
     */
    @Override
    public final void flush() {
        androidx.media3.container.NalUnitUtil.clearPrefixFlags(this.startCodeFlags);
        NalUnitBuffer nalUnitBuffer = this.sequenceHeader;
        nalUnitBuffer.enabled = false;
        nalUnitBuffer.length = 0;
        nalUnitBuffer.mark = 0;
        UserDataReader userDataReader = this.userDataReader;
        if (userDataReader != null) {
            userDataReader.reset();
        }
        this.totalBytes = 0L;
        this.frameStarted = false;
        this.pendingTimeUs = -9223372036854775807L;
        this.presentationTimeUs = -9223372036854775807L;
    }

    /**
     * On pause the open sample is closed as everything from lastFrameStart to the end of received
     * data, with offset 0.
     */
    @Override
    public final void setPaused(boolean z) {
        AppUtils4.checkStateNotNull(this.output);
        if (z) {
            this.output.sampleMetadata(this.presentationTimeUs, this.isKeyFrame ? 1 : 0, (int) (this.totalBytes - this.lastFrameStart), 0, null);
        }
    }

    /**
     * Must run before any data arrives; the output is created as track type 2, which is video in
     * media3.
     */
    @Override
    public final void onStreamChanged(DataSource3 dataSource3, IdGenerator2 idGenerator2) {
        idGenerator2.generateNewId2();
        this.language = idGenerator2.getIdString();
        this.output = dataSource3.createSession(idGenerator2.getId(), 2);
        AuxReader auxReader = this.sideReader;
        if (auxReader != null) {
            auxReader.init(dataSource3, idGenerator2);
        }
    }

    /**
     * The timestamp is used by the next sample that starts and is then cleared back to unset.
     */
    @Override
    public final void onSampleMetadata(long j, int i) {
        this.pendingTimeUs = j;
    }
}
