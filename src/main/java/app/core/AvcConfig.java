/*
 * Parses an AVC decoder configuration record into what a video track needs: the NAL length size,
 * the SPS and PPS units re-prefixed with start codes, and fields taken from the first SPS. parse
 * reads the record in order (length-size byte, SPS count and units, PPS count and units), hands
 * the first SPS to NalUnitUtil and packs the results into the immutable constructor.
 */
package app.core;

import androidx.media3.common.ParserException;

import java.util.ArrayList;
import java.util.List;

public final class AvcConfig {
   /**
    * Byte arrays of every SPS followed by every PPS, each beginning with the 4-byte NAL start
    * code.
    */
   public final List initializationData;
   public final int nalLengthSize;
   public final int width;
   public final int height;
   public final int cropLeft;
   public final int cropRight;
   public final int cropTop;
   public final int cropBottom;
   public final int chromaFormat;
   public final int bitDepth;
   public final float pixelAspectRatio;
   public final String codecs;

   public AvcConfig(float pixelAspectRatio, int nalLengthSize, int width, int height, int cropLeft, int cropRight, int cropTop, int cropBottom, int chromaFormat, int bitDepth, String codecs, ArrayList initializationData) {
      this.initializationData = initializationData;
      this.nalLengthSize = nalLengthSize;
      this.width = width;
      this.height = height;
      this.cropLeft = cropLeft;
      this.cropRight = cropRight;
      this.cropTop = cropTop;
      this.cropBottom = cropBottom;
      this.chromaFormat = chromaFormat;
      this.bitDepth = bitDepth;
      this.pixelAspectRatio = pixelAspectRatio;
      this.codecs = codecs;
   }

   public static AvcConfig parse(DataChunk data) throws ParserException {
      try {
         // Skips the four bytes before the length-size byte (version, profile, compatibility,
         // level).
         data.skip(4);
         // The low two bits store the size minus one, so 0xFF gives 3 + 1 = 4. A stored 2 gives 3,
         // which is rejected with an IllegalStateException that the catch below does not convert.
         int nalLengthSize = (data.readUnsignedByte() & 3) + 1;
         if (nalLengthSize == 3) {
            throw new IllegalStateException();
         }

         ArrayList initializationData = new ArrayList<>();
         // Only the low five bits count SPS units, so 0xE1 gives 1.
         int spsCount = data.readUnsignedByte() & 0x1f;
         // Each parameter set is stored behind a 4-byte start code
         for (int i = 0; i < spsCount; i++) {
            byte[] startCode = androidx.media3.container.NalUnitUtil.NAL_START_CODE;
            int length = data.readUnsignedShort();
            // The offset is taken before skip so the copy starts at the unit's first byte; a
            // length of 10 yields a 14-byte array.
            int offset = data.position;
            data.skip(length);
            byte[] source = data.data;
            byte[] nalUnit = new byte[length + 4];
            System.arraycopy(startCode, 0, nalUnit, 0, 4);
            System.arraycopy(source, offset, nalUnit, 4, length);
            initializationData.add(nalUnit);
         }

         byte[] startCode = androidx.media3.container.NalUnitUtil.NAL_START_CODE;
         // The PPS count uses the whole byte, unlike the SPS count.
         int ppsCount = data.readUnsignedByte();
         for (int i = 0; i < ppsCount; i++) {
            int length = data.readUnsignedShort();
            int offset = data.position;
            data.skip(length);
            byte[] source = data.data;
            byte[] nalUnit = new byte[length + 4];
            System.arraycopy(startCode, 0, nalUnit, 0, 4);
            System.arraycopy(source, offset, nalUnit, 4, length);
            initializationData.add(nalUnit);
         }

         String codecs;
         int bitDepth;
         float pixelAspectRatio;
         int cropBottom;
         int chromaFormat;
         int cropRight;
         int cropTop;
         int height;
         int cropLeft;
         int width;
         // Only the first SPS feeds dimensions and color data; later SPS units are kept only as
         // initialization data.
         if (spsCount > 0) {
            byte[] sps = (byte[]) initializationData.get(0);
            androidx.media3.container.NalUnitUtil.SpsData spsData = androidx.media3.container.NalUnitUtil.parseSpsNalUnit((byte[]) initializationData.get(0), nalLengthSize, sps.length);
            width = spsData.width;
            height = spsData.height;
            // cropLeft and cropRight receive bit depths (a bitDepthLumaMinus8 of 0 gives 8), and
            // the next four fields take color space, range, transfer and reorder-frame count.
            cropLeft = spsData.bitDepthLumaMinus8 + 8;
            cropRight = spsData.bitDepthChromaMinus8 + 8;
            cropTop = spsData.colorSpace;
            cropBottom = spsData.colorRange;
            chromaFormat = spsData.colorTransfer;
            bitDepth = spsData.maxNumReorderFrames;
            pixelAspectRatio = spsData.pixelWidthHeightRatio;
            int profileIdc = spsData.profileIdc;
            int constraintFlags = spsData.constraintsFlagsAndReservedZero2Bits;
            int levelIdc = spsData.levelIdc;
            // Profile, constraint flags and level print as two hex digits each: 100, 0 and 40 give
            // "avc1.640028".
            codecs = String.format("avc1.%02X%02X%02X", Integer.valueOf(profileIdc), Integer.valueOf(constraintFlags), Integer.valueOf(levelIdc));
         } else {
            // Without an SPS every dimension is -1, the aspect ratio 1.0, bitDepth 16 and codecs
            // null.
            codecs = null;
            pixelAspectRatio = 1.0F;
            width = -1;
            height = -1;
            cropLeft = -1;
            cropRight = -1;
            cropTop = -1;
            cropBottom = -1;
            chromaFormat = -1;
            bitDepth = 16;
         }

         return new AvcConfig(pixelAspectRatio, nalLengthSize, width, height, cropLeft, cropRight, cropTop, cropBottom, chromaFormat, bitDepth, codecs, initializationData);
      } catch (ArrayIndexOutOfBoundsException e) {
         // An ArrayIndexOutOfBoundsException raised while reading a truncated record is rethrown
         // as a malformed-container ParserException.
         throw ParserException.createForMalformedContainer("Error parsing AVC config", e);
      }
   }
}
