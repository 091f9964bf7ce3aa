package app.core;

import androidx.media3.common.ParserException;

import java.io.EOFException;

import app.core.an3;
import app.core.qa1;

/**
 * Holds a fixed 27-byte page header followed by up to 255 segment sizes.
 */
public final class OggPageHeader {
   public final an3 scratch = new an3(255);
   public final int[] segmentSizes = new int[255];
   public int type;
   public long granulePosition;
   public int pageSegmentCount;
   public int headerSize;
   public int payloadSize;

   /**
    * With quiet set, a short read or bad header returns false instead of throwing.
    */
   public final boolean populate(qa1 input, boolean quiet) throws ParserException {
      try {
         int index = 0;
         // Fields are reset first so a failed read leaves zeros, not values from the previous
         // page.
         this.type = 0;
         this.granulePosition = 0L;
         this.pageSegmentCount = 0;
         this.headerSize = 0;
         this.payloadSize = 0;
         an3 scratch = this.scratch;
         scratch.E(27);
         byte[] data = scratch.a;
         boolean peeked;
         try {
            // lets the checked EOFException be caught although the call does not declare it
            if (false) {
               throw (EOFException) null;
            }
            peeked = input.e(data, 0, 27, quiet);
         } catch (EOFException e) {
            if (!quiet) {
               throw e;
            }
            return false;
         }
         // 1332176723 is the "OggS" capture pattern
         if (peeked && scratch.x() == 1332176723L) {
            // Only stream structure version 0 is accepted.
            if (scratch.v() != 0) {
               if (!quiet) {
                  throw ParserException.b("unsupported bit stream revision");
               }
               return false;
            }
            this.type = scratch.v();
            this.granulePosition = scratch.k();
            scratch.m();
            scratch.m();
            scratch.m();
            int count = scratch.v();
            this.pageSegmentCount = count;
            // The header is 27 bytes plus one byte per segment, so 3 segments give 30. The payload
            // is the sum of the segment sizes.
            this.headerSize = count + 27;
            scratch.E(count);
            byte[] segmentData = scratch.a;
            int segments = this.pageSegmentCount;
            try {
               if (false) {
                  throw (EOFException) null;
               }
               if (!input.e(segmentData, 0, segments, quiet)) {
                  return false;
               }
            } catch (EOFException e) {
               if (!quiet) {
                  throw e;
               }
               return false;
            }
            // segmentSizes has 255 slots, so the count must not exceed 255.
            for (; index < this.pageSegmentCount; index++) {
               int size = scratch.v();
               segmentSizes[index] = size;
               this.payloadSize += size;
            }
            return true;
         }
         return false;
      } catch (Throwable thrown) {
         // Rethrows any Throwable unchanged, including checked ones.
         throw sneakyThrow(thrown);
      }
   }

   public final boolean skipToNextPage(qa1 input, long limit) {
      // Requires input's q() and f() to be equal on entry. A limit of -1 means no limit.
      CommonUtils.checkArgument(input.q() == input.f());
      an3 scratch = this.scratch;
      scratch.E(4);
      // A match needs 4 bytes, so the scan stops once fewer than 4 remain before the limit.
      while (limit == -1L || input.q() + 4L < limit) {
         byte[] data = scratch.a;
         try {
            if (false) {
               throw (EOFException) null;
            }
            if (!input.e(data, 0, 4, true)) {
               break;
            }
         } catch (EOFException e) {
            break;
         }
         scratch.H(0);
         if (scratch.x() == 1332176723L) {
            input.j();
            return true;
         }
         input.k(1);
      }
      // With no match, the rest of the input up to the limit or end is consumed byte by byte.
      while ((limit == -1L || input.q() < limit) && input.h(1) != -1) {}
      return false;
   }

   /**
    * The generic cast is erased, so the Throwable propagates without being declared.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
