/*
 * Parses an HEVC decoder configuration record in two passes. The first pass only measures the
 * combined size of all NAL units, each with a 4-byte start code added. The second pass rewinds and
 * copies each unit behind NAL_START_CODE into one buffer. It also parses the first unit of the
 * type-33 array through NalUnitUtil and builds the codec string. A read past the end of the data
 * surfaces as an index exception and is rethrown as a malformed-container ParserException.
 */
package app.core;

import androidx.media3.common.ParserException;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
    /**
     * Either empty or a single byte array that holds every NAL unit of the record, each preceded
     * by a start code.
     */
    public final List initializationData;

    public final String codecs;

    /**
     * Byte width of the length prefix in front of each NAL unit in samples, from 1 to 4.
     */
    public final int nalUnitLengthFieldLength;
    public final int width;
    public final int height;

    public final int cropLeft;
    public final int cropRight;
    public final int cropTop;
    public final int cropBottom;

    public final float pixelWidthHeightRatio;

    public HevcConfig(float pixelWidthHeightRatio, int nalUnitLengthFieldLength, int width, int height, int cropLeft, int cropRight, int cropTop, int cropBottom, String codecs, List initializationData) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.cropLeft = cropLeft;
        this.cropRight = cropRight;
        this.cropTop = cropTop;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.cropBottom = cropBottom;

        this.codecs = codecs;
    }

    public static HevcConfig parse(DataChunk data) throws ParserException {
        try {
            // Skips the 21 record header bytes that come before the length-size byte.
            data.skipBytes(21);
            // Only the low two bits are kept, so a byte of 0xFF gives 3, which means 4-byte length
            // prefixes.
            int lengthSizeMinusOne = data.readUnsignedByte() & 3;
            int numberOfArrays = data.readUnsignedByte();
            int csdStartPosition = data.position;
            int csdLength = 0;
            // First pass: measure the total size of all NAL units including start codes.
            for (int i = 0; i < numberOfArrays; i++) {
                // The first pass skips each array's type byte, because only the sizes are needed.
                data.skipBytes(1);
                int numberOfNalUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    // Example: units of 24 and 40 bytes need 24+4+40+4 = 72 buffer bytes.
                    csdLength += nalUnitLength + 4;
                    data.skipBytes(nalUnitLength);
                }
            }
            // Rewinds so that the second pass reads the same arrays again.
            data.setPosition(csdStartPosition);
            byte[] buffer = new byte[csdLength];
            String codecs = null;
            int bufferPosition = 0;
            // These defaults are kept when the record holds no type-33 unit, and codecs then stays
            // null.
            float pixelWidthHeightRatio = 1.0f;
            int width = -1;
            int height = -1;
            int cropLeft = -1;
            int cropRight = -1;
            int cropTop = -1;
            int cropBottom = -1;
            for (int i = 0; i < numberOfArrays; i++) {
                // The low six bits of the array header give the NAL unit type.
                int nalUnitType = data.readUnsignedByte() & 0x3F;
                int numberOfNalUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    System.arraycopy(androidx.media3.container.NalUnitUtil.NAL_START_CODE, 0, buffer, bufferPosition, 4);
                    bufferPosition += 4;
                    System.arraycopy(data.data, data.position, buffer, bufferPosition, nalUnitLength);
                    // Only the first unit of a type-33 array is parsed; later units are only
                    // copied.
                    if (nalUnitType == 33 && j == 0) {
                        androidx.media3.container.NalUnitUtil.H265SpsData sps = androidx.media3.container.NalUnitUtil.parseH265SpsNalUnit(buffer, bufferPosition, bufferPosition + nalUnitLength);
                        width = sps.bitDepthLumaMinus8 + 8;
                        height = sps.bitDepthChromaMinus8 + 8;
                        cropLeft = sps.colorSpace;
                        cropRight = sps.colorRange;
                        cropTop = sps.colorTransfer;
                        pixelWidthHeightRatio = sps.pixelWidthHeightRatio;
                        cropBottom = sps.maxNumReorderPics;
                        codecs = androidx.media3.common.util.CodecSpecificDataUtil.buildHevcCodecString(sps.generalProfileSpace, sps.generalTierFlag, sps.generalProfileIdc, sps.generalProfileCompatibilityFlags, sps.constraintBytes, sps.generalLevelIdc);
                    }
                    bufferPosition += nalUnitLength;
                    data.skipBytes(nalUnitLength);
                }
            }
            // An empty list when the record holds no NAL units at all.
            List initializationData = csdLength == 0 ? Collections.emptyList() : Collections.singletonList(buffer);
            // The stored field width is the record's value plus one.
            return new HevcConfig(pixelWidthHeightRatio, lengthSizeMinusOne + 1, width, height, cropLeft, cropRight, cropTop, cropBottom, codecs, initializationData);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.createForMalformedContainer("Error parsing HEVC config", e);
        }
    }
}
