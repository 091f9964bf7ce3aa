/*
 * Reads Ogg page headers from an ExtractorInput by peeking rather than consuming, so the caller
 * decides when to skip past a page. populate() clears the fields, checks the capture pattern and
 * the version, and fills in the type, granule position and segment table. skipToNextPage() scans
 * forward one byte at a time for the next capture pattern. Both methods reuse the shared scratch
 * buffer, so two calls must not use one instance at the same time.
 */
package app.core;

import androidx.media3.common.ParserException;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;

import java.io.EOFException;

public final class OggPageHeader {
   public final ParsableByteArray scratch = new ParsableByteArray(255);
   /**
    * Holds up to 255 segment lengths, the most that the one-byte count allows. Only the first
    * pageSegmentCount entries are valid after populate.
    */
   public final int[] segmentSizes = new int[255];
   public int type;
   public long granulePosition;
   public int pageSegmentCount;
   public int headerSize;
   public int payloadSize;

   public final boolean populate(ExtractorInput input, boolean quiet) throws ParserException {
      try {
         int index = 0;
         // Fields are cleared first, so a failed read leaves zeros rather than the previous page's
         // values.
         this.type = 0;
         this.granulePosition = 0L;
         this.pageSegmentCount = 0;
         this.headerSize = 0;
         this.payloadSize = 0;
         ParsableByteArray scratch = this.scratch;
         // 27 bytes is the fixed part of a page header, up to and including the segment count.
         scratch.reset(27);
         byte[] data = scratch.getData();
         boolean peeked;
         try {
            // lets the checked EOFException be caught although the call does not declare it
            if (false) {
               throw (EOFException) null;
            }
            peeked = input.peekFully(data, 0, 27, quiet);
         } catch (EOFException e) {
            // With quiet true, short or malformed input returns false; otherwise it throws.
            if (!quiet) {
               throw e;
            }
            return false;
         }
         // 1332176723 is the "OggS" capture pattern
         if (peeked && scratch.readUnsignedInt() == 1332176723L) {
            if (scratch.readUnsignedByte() != 0) {
               if (!quiet) {
                  throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
               }
               return false;
            }
            // After the version byte come the header type, the 64-bit granule position, and then
            // the serial number, sequence number and checksum, which are read and dropped.
            this.type = scratch.readUnsignedByte();
            this.granulePosition = scratch.readLittleEndianLong();
            scratch.readLittleEndianUnsignedInt();
            scratch.readLittleEndianUnsignedInt();
            scratch.readLittleEndianUnsignedInt();
            int count = scratch.readUnsignedByte();
            this.pageSegmentCount = count;
            // For example, 3 segments give a 30-byte header, and payloadSize is then the sum of
            // those three segment lengths.
            this.headerSize = count + 27;
            scratch.reset(count);
            byte[] segmentData = scratch.getData();
            int segments = this.pageSegmentCount;
            try {
               if (false) {
                  throw (EOFException) null;
               }
               // The segment table is peeked straight after the fixed header; a short read returns
               // false.
               if (!input.peekFully(segmentData, 0, segments, quiet)) {
                  return false;
               }
            } catch (EOFException e) {
               if (!quiet) {
                  throw e;
               }
               return false;
            }
            for (; index < this.pageSegmentCount; index++) {
               int size = scratch.readUnsignedByte();
               segmentSizes[index] = size;
               this.payloadSize += size;
            }
            return true;
         }
         return false;
      } catch (Throwable thrown) {
         // Rethrows any caught throwable unchanged, including EOFException and ParserException,
         // without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   public final boolean skipToNextPage(ExtractorInput input, long limit) {
      // Requires input's position and peek position to be equal on entry. A limit of -1 means no limit.
      Assertions.checkArgument(input.getPosition() == input.getPeekPosition());
      ParsableByteArray scratch = this.scratch;
      scratch.reset(4);
      // Peeks 4 bytes at each position and skips one byte on each miss. The scan stops once fewer
      // than 4 bytes remain before limit.
      while (limit == -1L || input.getPosition() + 4L < limit) {
         byte[] data = scratch.getData();
         try {
            if (false) {
               throw (EOFException) null;
            }
            if (!input.peekFully(data, 0, 4, true)) {
               break;
            }
         } catch (EOFException e) {
            break;
         }
         scratch.setPosition(0);
         if (scratch.readUnsignedInt() == 1332176723L) {
            // On a match the peek position is reset, so the input stands at the start of the page.
            input.resetPeekPosition();
            return true;
         }
         input.skipFully(1);
      }
      // With no pattern found, consumes input up to limit or to the end of input, then reports
      // false.
      while ((limit == -1L || input.getPosition() < limit) && input.skip(1) != -1) {}
      return false;
   }

   /**
    * The unchecked cast lets any Throwable escape as it is; the RuntimeException return type only
    * lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
