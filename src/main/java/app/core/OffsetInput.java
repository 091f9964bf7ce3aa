/*
 * Presents a wrapped ExtractorInput as if it began at a fixed byte offset. Reads, peeks, skips and
 * peek-position moves go straight to the wrapped input, so both views share one cursor. Only
 * getPosition, getPeekPosition and getLength subtract the offset. For example, with offset 40 and
 * the wrapped peek position at 100, getPeekPosition returns 60, and a 20-byte peek moves both
 * views on by 20.
 */
package app.core;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;

public final class OffsetInput implements ExtractorInput {
   public final ExtractorInput input;
   public final long offset;

   public OffsetInput(ExtractorInput input, long offset) {
      this.input = input;
      boolean valid;
      if (input.getPeekPosition() >= offset) {
         valid = true;
      } else {
         valid = false;
      }

      // offset must not exceed the wrapped input's peek position. Equal is allowed and leaves a
      // length of zero.
      Checks.checkArgumentFlag(valid);
      this.offset = offset;
   }

   @Override
   public long getPosition() {
      // The constructor checks only the peek position, so a wrapped read position that is still
      // behind the offset gives a negative value here.
      return this.input.getPosition() - this.offset;
   }

   @Override
   public long getLength() {
      // Whatever length the wrapped input reports is shifted by the same amount, negative values
      // included.
      return this.input.getLength() - this.offset;
   }

   @Override
   public boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
      return this.input.peekFully(buffer, offset, length, allowEndOfInput);
   }

   @Override
   public boolean readFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
      return this.input.readFully(buffer, offset, length, allowEndOfInput);
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws java.io.IOException {
      return this.input.read(buffer, offset, length);
   }

   @Override
   public void skipFully(int length) {
      this.input.skipFully(length);
   }

   @Override
   public int skip(int length) {
      return this.input.skip(length);
   }

   @Override
   public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
      return this.input.advancePeekPosition(length, allowEndOfInput);
   }

   @Override
   public void readFully(byte[] buffer, int offset, int length) {
      this.input.readFully(buffer, offset, length);
   }

   @Override
   public int peek(byte[] buffer, int offset, int length) {
      return this.input.peek(buffer, offset, length);
   }

   @Override
   public long getPeekPosition() {
      return this.input.getPeekPosition() - this.offset;
   }

   @Override
   public void peekFully(byte[] buffer, int offset, int length) {
      this.input.peekFully(buffer, offset, length);
   }

   @Override
   public void advancePeekPosition(int length) {
      this.input.advancePeekPosition(length);
   }

   @Override
   public void resetPeekPosition() {
      this.input.resetPeekPosition();
   }
}
