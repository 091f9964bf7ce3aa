package app.core;

/**
 * A class to read bits individually or in groups from an array of bytes.
 *
 * <p>In mode 0 the fields hold the roles their names give. In mode 1 the reader skips emulation
 * prevention bytes of NAL unit data, and {@link #bitOffset} holds the byte offset, {@link #endByte}
 * the bit offset and {@link #byteOffset} the byte limit.
 */
public final class BitReader2 {

  /** 0 for plain data, 1 for NAL unit data with emulation prevention bytes. */
  public int mode;

  public byte[] data;


  /**
   * In mode 0, the bit index within the current byte, kept in 0 to 7 between calls.
   */
  public int bitOffset;

  /**
   * In mode 0, the index of the byte holding the next bit.
   */
  public int byteOffset;

  /**
   * In mode 0, the byte limit; reading may end exactly here but not go past it.
   */
  public int endByte;


  public BitReader2() {
    mode = 0;
    // With an empty array and a limit of 0, bitsLeft() is 0.
    data = AndroidAudio.EMPTY_BYTES;
  }

  public BitReader2(byte[] data) {
    this(data, data.length);
  }

  public BitReader2(byte[] data, int limit) {
    this.mode = 0;
    this.data = data;
    this.endByte = limit;
  }

  /** Creates a reader in NAL unit mode over the data, starting at byte offset {@code length} and limited by {@code index}. */
  public BitReader2(byte[] scratchBytes, int length, int index) {
    this.mode = 1;
    this.data = scratchBytes;
    this.bitOffset = length;
    this.byteOffset = index;
    this.endByte = 0;
    // Starting exactly at the limit is allowed and means no data is left.
    assertInRange();
  }


  /** Sets the reader to the given data and offset position. */
  public void resetTo(DataChunk position) {
    setData(position.data, position.limit);
    // The chunk's position is in bytes, so it is turned into bits here; setData has already reset
    // both offsets.
    setBitPosition(position.position * 8);
  }

  /** Sets the reader to the given data and offset position. */
  public void setData(byte[] data, int limit) {
    this.data = data;
    this.byteOffset = 0;
    this.bitOffset = 0;
    this.endByte = limit;
  }

  /** Returns the number of bits yet to be read. */
  public int bitsLeft() {
    // For example, a limit of 10, byte 3 and bit 5 leave 7 * 8 - 5 = 51 bits.
    return (endByte - byteOffset) * 8 - bitOffset;
  }

  /**
   * Returns the offset of the current bit position.
   *
   * <p>Returns the number of bits from the start of available data to the next bit to be read.
   */
  public int getBitPosition() {
    return byteOffset * 8 + bitOffset;
  }

  /**
   * Sets the reading offset to the given position.
   */
  public void setBitPosition(int position) {
    byteOffset = position / 8;
    // For example, position 21 gives byte 2, bit 5.
    bitOffset = position - (byteOffset * 8);
    assertInRange();
  }

  /**
   * Returns the offset of the current byte position.
   *
   * <p>Asserts if the reader is in an unaligned position.
   *
   * @return The offset of the current byte position. It is the number of bytes from the start of
   *     available data to the next byte to be read.
   */
  public int getBytePosition() {
    AppUtils4.checkStateFlag(bitOffset == 0);
    return byteOffset;
  }

  /** Reads one bit and returns {@code true} if it is set, {@code false} otherwise. */
  public boolean readBit() {
    boolean returnValue;
    switch (mode) {
      case 0:
        // Bits are read most significant first, so bit 0 is mask 0x80.
        returnValue = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        break;
      default:
        // In mode 1, bitOffset is the byte index and endByte the bit index.
        returnValue = (data[bitOffset] & (0x80 >> endByte)) != 0;
        break;
    }
    advanceBit();
    return returnValue;
  }

  /**
   * Reads up to 32 bits, returning an unsigned value.
   *
   * @param numBits The number of bits to read, in the range [0, 32].
   * @return The read value. Bits are returned in significance order. The lowest {@code numBits}
   * bits of the value contain the requested {@code numBits} bits.
   */
  public int readBits(int numBits) {
    switch (mode) {
      case 0: {
        int returnValue = 0;
        // Needed because Java masks shift distances to 5 bits, so the mask below would keep all 32
        // bits for numBits 0.
        if (numBits == 0) {
          return returnValue;
        }

        // bitOffset briefly holds the end bit of the read, counted from the current byte. For
        // example, bit 5 plus 6 bits gives 11; one whole byte shifts in at 3, then the next byte
        // gives its top 3 bits, and the mask keeps 6 bits.
        bitOffset += numBits;
        while (bitOffset > 8) {
          bitOffset -= 8;
          returnValue |= (data[byteOffset++] & 0xFF) << bitOffset;
        }
        returnValue |= (data[byteOffset] & 0xFF) >> (8 - bitOffset);
        returnValue &= 0xFFFFFFFF >>> (32 - numBits);
        // A read that ends on a byte boundary moves to bit 0 of the next byte, so bitOffset stays
        // in 0 to 7.
        if (bitOffset == 8) {
          bitOffset = 0;
          byteOffset++;
        }

        assertInRange();
        return returnValue;
      }
      default: {
        int returnValue = 0;

        endByte += numBits;
        while (endByte > 8) {
          endByte -= 8;
          returnValue |= (data[bitOffset] & 0xFF) << endByte;
          // After a byte is used up, a following 0x03 after two zero bytes is stepped over.
          bitOffset += isEmulationPrevention(bitOffset + 1) ? 2 : 1;
        }
        returnValue |= (data[bitOffset] & 0xFF) >> (8 - endByte);
        returnValue &= 0xFFFFFFFF >>> (32 - numBits);
        if (endByte == 8) {
          endByte = 0;
          bitOffset += isEmulationPrevention(bitOffset + 1) ? 2 : 1;
        }

        assertInRange();
        return returnValue;
      }
    }
  }

  /**
   * Reads {@code lengthBits} bits into the start of {@code buffer}.
   */
  public void readBitsToArray(byte[] buffer, int lengthBits) {
    // Whole bytes first.
    int lengthBytes = lengthBits >> 3;
    for (int i = 0; i < lengthBytes; i++) {
      // Joins the rest of the current byte with the top bits of the next byte, so the result is
      // the same at any bit alignment.
      buffer[i] = (byte) (data[byteOffset++] << bitOffset);
      buffer[i] |= (byte) ((data[byteOffset] & 0xFF) >> (8 - bitOffset));
    }

    // Nothing more to read if lengthBits is a whole number of bytes.
    int partialByteBits = lengthBits & 7;
    if (partialByteBits == 0) {
      return;
    }
    // Clears the top partialByteBits bits, which are filled below, and keeps the low bits already
    // in the buffer.
    buffer[lengthBytes] &= (byte) (0xFF >> partialByteBits);

    // When the partial bits cross a byte boundary, the current byte's remaining bits go in first.
    // bitOffset then goes negative so that the addition below gives the bit index in the next
    // byte. For example, bit 6 with 3 bits takes 2 bits here, then bitOffset becomes -2 + 3 = 1.
    int overlappedBits = bitOffset + partialByteBits;
    if (overlappedBits > 8) {
      buffer[lengthBytes] |= (byte) ((data[byteOffset++] & 0xFF) << bitOffset);
      bitOffset -= 8;
    }
    bitOffset += partialByteBits;
    buffer[lengthBytes] |=
        (byte) (((data[byteOffset] & 0xFF) >> (8 - bitOffset)) << (8 - partialByteBits));
    if (bitOffset == 8) {
      bitOffset = 0;
      byteOffset++;
    }
    assertInRange();
  }

  /**
   * Reads up to 64 bits, returning an unsigned value.
   *
   * @param bitsNum The number of bits to read, in the range [0, 64].
   * @return The read value. Bits are returned in significance order. The lowest {@code numBits}
   * bits of the value contain the requested {@code numBits} bits.
   */
  public long readLong(int bitsNum) {
    if (bitsNum <= 32) {
      // The mask stops sign extension when bit 31 of the read value is set.
      return 0xFFFFFFFFL & readBits(bitsNum);
    }
    // The high part comes first because bits are in significance order. For example, 40 bits are
    // read as 8 bits, then 32.
    long returnValue = 0xFFFFFFFFL & readBits(bitsNum - 32);
    returnValue <<= 32;
    returnValue |= 0xFFFFFFFFL & readBits(32);
    return returnValue;
  }

  /**
   * Reads {@code length} bytes into the start of {@code buffer}.
   *
   * <p>Asserts if the reader is in an unaligned position.
   */
  public void readBytes(byte[] buffer, int length) {
    AppUtils4.checkStateFlag(bitOffset == 0);
    // Copies the bytes as they are and does not skip emulation prevention bytes.
    System.arraycopy(data, byteOffset, buffer, 0, length);
    byteOffset += length;
    assertInRange();
  }

  /** Advances the current reading offset by one bit. */
  public void advanceBit() {
    switch (mode) {
      case 0:
        if (++bitOffset == 8) {
          bitOffset = 0;
          byteOffset++;
        }
        break;
      default:
        if (++endByte == 8) {
          endByte = 0;
          // Crossing into the next byte steps over an emulation prevention byte.
          bitOffset += isEmulationPrevention(bitOffset + 1) ? 2 : 1;
        }
        break;
    }
    assertInRange();
  }

  /** Advances the current reading offset to the next byte, skipping the remainder of the current byte, if any. */
  public void alignToByte() {
    if (bitOffset == 0) {
      return;
    }
    bitOffset = 0;
    byteOffset++;
    assertInRange();
  }

  /**
   * Returns whether an Exp-Golomb coded number can be read from the current position.
   */
  public boolean hasMoreData() {

      // Saves the position, because this method only peeks and restores it below.
      int startByte = bitOffset;
      int startBit = endByte;


      int zerosPrefix = 0;


      while (bitOffset < byteOffset) {

        if (readBit()) {
          break;
        }
        zerosPrefix++;
      }
      // If the limit comes before the terminating 1 bit, no whole code can follow.
      boolean hitLimit = bitOffset == byteOffset;


      bitOffset = startByte;
      endByte = startBit;

    // A code needs its zero prefix, the 1 bit and as many suffix bits as zeros. For example, a
    // prefix 001 needs 5 bits.
    return !hitLimit && canAdvance(zerosPrefix * 2 + 1);
  }

  /** Advances the current reading offset by {@code bitsNum} bits. */
  public void skipBits(int bitsNum) {
    switch (mode) {
      case 0: {
        int extraBytes = bitsNum / 8;
        byteOffset += extraBytes;
        bitOffset += bitsNum - (extraBytes * 8);
        if (bitOffset > 7) {
          byteOffset++;
          bitOffset -= 8;
        }
        break;
      }
      default: {
        // First moves by the raw bit count, then adds one byte for each emulation prevention byte
        // passed over.
        int oldByteOffset = bitOffset;
        int extraBytes = bitsNum / 8;
        bitOffset += extraBytes;
        endByte += bitsNum - (extraBytes * 8);
        if (endByte > 7) {
          bitOffset++;
          endByte -= 8;
        }
        // Every emulation prevention byte passed over moves the position one byte further.
        for (int i = oldByteOffset + 1; i <= bitOffset; i++) {
          if (isEmulationPrevention(i)) {
            bitOffset++;
            // The next 0x03 needs two more zero bytes before it, so it can be no nearer than three
            // bytes on.
            i += 2;
          }
        }
        break;
      }
    }
    assertInRange();
  }

  /**
   * Advances the current reading offset by {@code bytesNum} bytes.
   *
   * <p>Asserts if the reader is in an unaligned position.
   */
  public void skipBytes(int bytesNum) {
    AppUtils4.checkStateFlag(bitOffset == 0);
    byteOffset += bytesNum;
    assertInRange();
  }

  /** Returns whether the byte at {@code i} is the 0x03 of a 0x00 0x00 0x03 sequence. */
  public boolean isEmulationPrevention(int i) {
    // i >= 2 keeps i - 2 in bounds; bytes at or past the limit are never treated as emulation
    // prevention.
    return 2 <= i
        && i < byteOffset
        && data[i] == 3
        && data[i - 2] == 0
        && data[i - 1] == 0;
  }

  /**
   * Returns whether the next {@code numberOfBits} will read data inside this buffer.
   *
   * @param numberOfBits The number of bits to be checked.
   * @return Whether the next {@code numberOfBits} will read data inside this buffer.
   */
  public boolean canAdvance(int numberOfBits) {
    // Runs the same computation as skipBits in mode 1, without moving the reader.
    int oldByteOffset = bitOffset;
    int numberOfBytes = numberOfBits / 8;
    int newByteOffset = bitOffset + numberOfBytes;
    int newBitOffset = endByte + numberOfBits - numberOfBytes * 8;
    if (newBitOffset > 7) {
      newByteOffset++;
      newBitOffset -= 8;
    }
    for (int i = oldByteOffset + 1; i <= newByteOffset && newByteOffset < byteOffset; i++) {
      if (isEmulationPrevention(i)) {
        newByteOffset++;
        i += 2;
      }
    }
    return newByteOffset < byteOffset
        || (newByteOffset == byteOffset && newBitOffset == 0);
  }

  /**
   * Returns the next unsigned Exp-Golomb code.
   */
  public int readUnsignedExpGolomb() {
    int zeros = 0;
    while (!readBit()) {
      zeros++;
    }
    // The value is 2^zeros - 1 plus the suffix. For example, 00101 has 2 zeros and suffix 01, so
    // it gives 3 + 1 = 4. readBits is not called when there is no suffix.
    return (1 << zeros) - 1 + (zeros > 0 ? readBits(zeros) : 0);
  }

  /**
   * Returns the next signed Exp-Golomb code.
   */
  public int readSignedExpGolomb() {
    int intValue = readUnsignedExpGolomb();
    // Odd codes map to positive and even codes to negative values: 1→1, 2→-1, 3→2, 4→-2, 0→0.
    return ((intValue % 2 == 0) ? -1 : 1) * ((intValue + 1) / 2);
  }

  /**
   * The position may equal the limit only at bit 0, meaning everything has been read.
   */
  public void assertInRange() {

    boolean inRange = false;
    switch (mode) {
        case 0:
            if (byteOffset >= 0
                && (byteOffset < endByte || byteOffset == endByte && bitOffset == 0)) {
                inRange = true;
            }
            break;
        default:
            if (bitOffset >= 0
                && (bitOffset < byteOffset || bitOffset == byteOffset && endByte == 0)) {
                inRange = true;
            }
            break;

    }
    AppUtils4.checkStateFlag(inRange);
  }
}
