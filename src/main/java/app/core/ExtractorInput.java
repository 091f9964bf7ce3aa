/*
 * Declares a reader contract on top of DataReader with a read position and a separate peek
 * position, covering full reads, skips and peeks, where some calls take an allowEndOfInput flag
 * and return a boolean.
 */
package app.core;

public interface ExtractorInput extends androidx.media3.common.DataReader {

  long getPosition();

  long getLength();

  int peek(byte[] buffer, int offset, int length);

  boolean readFully(byte[] buffer, int offset, int length, boolean allowEndOfInput);

  boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput);

  int skip(int length);

  void skipFully(int length);

  boolean advancePeekPosition(int length, boolean allowEndOfInput);

  long getPeekPosition();

  void advancePeekPosition(int length);

  void peekFully(byte[] buffer, int offset, int length);

  void readFully(byte[] buffer, int offset, int length);

  void resetPeekPosition();
}
