/*
 * Digest source over a byte buffer: size is the buffer's capacity, and update feeds one byte range
 * to several message digests.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ByteBufferDataSource implements DigestSource {
  public final ByteBuffer buffer;

  public ByteBufferDataSource(ByteBuffer byteBuffer) {
    // Slicing gives this source its own position and limit, with index 0 at the caller's current
    // position.
    this.buffer = byteBuffer.slice();
  }

  @Override
  public final long size() {
    return this.buffer.capacity();
  }

  @Override
  public final void update(MessageDigest[] messageDigestArr, long j, int i) {
    ByteBuffer byteBufferSlice;
    // Locked because the shared buffer's position and limit are moved. The slice covers j to j+i,
    // so j 10 and i 4 covers bytes 10 to 13, and the limit is left at j+i.
    synchronized (this.buffer) {
      // Widen the limit first so the new position is always within bounds
      ((Buffer) this.buffer).limit(this.buffer.capacity());
      ((Buffer) this.buffer).position((int) j);
      ((Buffer) this.buffer).limit((int) j + i);
      byteBufferSlice = this.buffer.slice();
    }
    for (MessageDigest messageDigest : messageDigestArr) {
      ((Buffer) byteBufferSlice).position(0);
      messageDigest.update(byteBufferSlice);
    }
  }

  public final short readShort(int i) {
    return this.buffer.remaining() - i >= 2 ? this.buffer.getShort(i) : (short) -1;
  }

  public final int readInt(int i) {
    return this.buffer.remaining() - i >= 4 ? this.buffer.getInt(i) : -1;
  }

  public final int remaining() {
    return this.buffer.remaining();
  }

  public final void setByteOrder(ByteOrder byteOrder) {
    this.buffer.order(byteOrder);
  }

  public ByteBufferDataSource(byte[] bArr, int i) {
    this.buffer =
        (ByteBuffer) ((Buffer) ByteBuffer.wrap(bArr).order(ByteOrder.BIG_ENDIAN)).limit(i);
  }
}
