/*
 * Parses a GIF byte stream's screen descriptor, color tables and block sequence into a GifHeader,
 * recording per-frame geometry, timing and data offsets without decoding any pixels. setData2 must
 * run first: it resets all state and wraps the input as a little-endian read-only view, and
 * parseHeader2 then walks the blocks in order. Every read goes through readByte, readBlock,
 * readColorTable or skipBlock. These report failure by setting the header status to 1 rather than
 * throwing, so each parsing stage checks hasError and stops early. blockBuffer and blockSize hold
 * the latest sub-block read by readBlock.
 */
package app.core;

import android.util.Log;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class GifHeaderParser {
    private static final String TAG = "GifHeaderParser";

    /**
     * Sized 256 because a sub-block length is one unsigned byte, so at most 255 data bytes are
     * stored here.
     */
    public final byte[] blockBuffer = new byte[256];
    /**
     * Length of the sub-block last read by readBlock; zero marks the terminator that ends a
     * sub-block sequence.
     */
    public int blockSize = 0;

    public ByteBuffer buffer;
    public GifHeader header;

    /**
     * After this, parseHeader2 throws until setData2 supplies new data.
     */
    public final void clear() {
        this.buffer = null;
        this.header = null;
    }

    /**
     * Any nonzero status counts as an error; header must be set, so this is valid only after
     * setData2.
     */
    public final boolean hasError() {
        return this.header.status != 0;
    }

    /**
     * Once an error is recorded, repeated calls return the same header without reading further.
     */
    public final GifHeader parseHeader2() {
        if (this.buffer == null) {
            throw new IllegalStateException("You must call setData() before parseHeader()");
        } else if (hasError()) {
            return this.header;
        } else {
            StringBuilder sb = new StringBuilder();
            // Reads the six-byte signature and version, but only the "GIF" prefix is checked, so
            // any version suffix is accepted.
            for (int i = 0; i < 6; i++) {
                sb.append((char) readByte());
            }
            if (!sb.toString().startsWith("GIF")) {
                GifHeader invalidInfo = this.header;
                // After the status is set, hasError holds, so block parsing is skipped and the
                // header is returned as is.
                invalidInfo.status = 1;
            } else {
                // The little-endian order set in setData2 makes these shorts the logical screen
                // width and height.
                this.header.width = this.buffer.getShort();
                this.header.height = this.buffer.getShort();
                int packed = readByte();
                GifHeader flagInfo = this.header;
                boolean hasTable = true;
                if ((packed & 128) == 0) {
                    hasTable = false;
                }
                flagInfo.hasGlobalColorTable = hasTable;
                GifHeader sizeInfo = this.header;
                // The low three bits give the size exponent: a value of 7 yields 2^(7+1) = 256
                // entries, and a value of 0 yields 2.
                sizeInfo.globalColorTableSize = (int) Math.pow(2.0d, (double) ((packed & 7) + 1));
                GifHeader indexInfo = this.header;
                indexInfo.backgroundIndex = readByte();
                // the last screen descriptor byte is skipped
                readByte();
                if (this.header.hasGlobalColorTable && !hasError()) {
                    GifHeader tableInfo = this.header;
                    tableInfo.globalColorTable = readColorTable(tableInfo.globalColorTableSize);
                    GifHeader colorInfo = this.header;
                    // An underflow in readColorTable leaves the table null, so the lookup runs
                    // only without error; the table always has 256 slots, so any backgroundIndex
                    // from 0 to 255 is in range.
                    if (!hasError()) {
                        colorInfo.backgroundColor = colorInfo.globalColorTable[colorInfo.backgroundIndex];
                    }
                }
            }
            if (!hasError()) {
                boolean done = false;
                while (!done && !hasError() && this.header.frameCount <= Integer.MAX_VALUE) {
                    // 0x21 extension, 0x2C image descriptor, 0x3B trailer
                    int blockType = readByte();
                    // Any byte other than the three known introducers, including the 0 that
                    // readByte returns at end of data, sets an error and ends the loop.
                    if (blockType != 33) {
                        if (blockType != 44) {
                            if (blockType != 59) {
                                GifHeader errorInfo = this.header;
                                errorInfo.status = 1;
                            } else {
                                done = true;
                            }
                        } else {
                            GifHeader frameInfo = this.header;
                            // Reuses the frame created by a preceding graphic control extension,
                            // so its delay and disposal belong to this image; a new frame is made
                            // only when none exists yet.
                            if (frameInfo.currentFrame == null) {
                                frameInfo.currentFrame = new GifFrame();
                            }
                            this.header.currentFrame.x = this.buffer.getShort();
                            this.header.currentFrame.y = this.buffer.getShort();
                            this.header.currentFrame.width = this.buffer.getShort();
                            this.header.currentFrame.height = this.buffer.getShort();
                            int descriptorFlags = readByte();
                            // Bit 7 flags a local color table, bit 6 flags interlacing, and the
                            // low three bits give the table size exponent as in the screen
                            // descriptor.
                            boolean hasLocalTable = (descriptorFlags & 128) != 0;
                            int pow = (int) Math.pow(2.0d, (double) ((descriptorFlags & 7) + 1));
                            GifFrame frame = this.header.currentFrame;
                            frame.interlaced = (descriptorFlags & 64) != 0;
                            if (hasLocalTable) {
                                frame.localColorTable = readColorTable(pow);
                            } else {
                                // Cleared so that a reused frame does not keep a table from an
                                // earlier image.
                                frame.localColorTable = null;
                            }
                            // Records where the image data starts, at its LZW minimum code size
                            // byte; the next two calls pass over that byte and the data
                            // sub-blocks.
                            this.header.currentFrame.dataStart = this.buffer.position();
                            readByte();
                            skipBlock();
                            // A frame is counted and listed only if its data was skipped without
                            // running out of bytes.
                            if (!hasError()) {
                                GifHeader countInfo = this.header;
                                countInfo.frameCount++;
                                countInfo.frames.add(countInfo.currentFrame);
                            }
                        }
                    } else {
                        int extensionLabel = readByte();
                        // GIF extension labels are 1 for plain text, 249 for graphic control, 254
                        // for comment and 255 for application; all except graphic control and
                        // application are skipped whole.
                        if (extensionLabel != 1) {
                            if (extensionLabel != 249) {
                                if (extensionLabel != 254) {
                                    if (extensionLabel != 255) {
                                        skipBlock();
                                    } else {
                                        readBlock();
                                        StringBuilder sb2 = new StringBuilder();
                                        // The first sub-block of an application extension holds
                                        // the 8-byte identifier and the 3-byte authentication
                                        // code, read here as 11 characters.
                                        for (int i2 = 0; i2 < 11; i2++) {
                                            sb2.append((char) this.blockBuffer[i2]);
                                        }
                                        if (sb2.toString().equals("NETSCAPE2.0")) {
                                            // Consumes the NETSCAPE2.0 data sub-blocks until a
                                            // zero-length terminator is reached or an error
                                            // occurs.
                                            do {
                                                readBlock();
                                                if (this.blockBuffer[0] == 1) {
                                                    byte b = this.blockBuffer[1];
                                                    byte b2 = this.blockBuffer[2];
                                                }
                                            } while (this.blockSize > 0 && !hasError());
                                        } else {
                                            skipBlock();
                                        }
                                    }
                                } else {
                                    skipBlock();
                                }
                            } else {
                                // Each graphic control extension starts a fresh frame, which the
                                // next image descriptor fills in.
                                this.header.currentFrame = new GifFrame();
                                // Skips the fixed block size byte.
                                readByte();
                                int controlFlags = readByte();
                                GifFrame controlFrame = this.header.currentFrame;
                                // Mask 28 selects bits 2 to 4, so flags 0x08 give disposal 2; an
                                // unspecified disposal of 0 is treated as 1.
                                controlFrame.disposal = (controlFlags & 28) >> 2;
                                if (controlFrame.disposal == 0) {
                                    controlFrame.disposal = 1;
                                }
                                controlFrame.transparent = (controlFlags & 1) != 0;
                                short s = this.buffer.getShort();
                                // GIF delays are stored in hundredths of a second, so multiplying
                                // by 10 gives milliseconds. Values under 2 are replaced by 10: a
                                // stored 5 becomes 50, and a stored 0 becomes 100.
                                if (s < 2) {
                                    s = 10;
                                }
                                GifFrame delayFrame = this.header.currentFrame;
                                delayFrame.delay = s * 10;
                                delayFrame.transparentIndex = readByte();
                                // Skips the block terminator.
                                readByte();
                            }
                        } else {
                            skipBlock();
                        }
                    }
                }
                GifHeader resultInfo = this.header;
                if (resultInfo.frameCount < 0) {
                    resultInfo.status = 1;
                }
            }
            return this.header;
        }
    }

    /**
     * Returns the next byte as an unsigned value from 0 to 255. On any failure, such as reading
     * past the limit, it sets status to 1 and returns 0, so callers see a terminator or an unknown
     * code instead of an exception.
     */
    public final int readByte() {
        try {
            return this.buffer.get() & 255;
        } catch (Exception e) {
            this.header.status = 1;
            return 0;
        }
    }

    /**
     * Reads one length-prefixed sub-block into blockBuffer; a length of 0 leaves the buffer
     * untouched, and a short read sets status to 1.
     */
    public final void readBlock() {
        this.blockSize = readByte();
        if (this.blockSize > 0) {
            int i = 0;
            try {
                while (i < this.blockSize) {
                    int i2 = this.blockSize - i;
                    this.buffer.get(this.blockBuffer, i, i2);
                    i += i2;
                }
            } catch (Exception e) {
                Log.isLoggable(TAG, 3);
                this.header.status = 1;
            }
        }
    }

    /**
     * Packs each RGB triple as opaque ARGB, so bytes 0x12, 0x34, 0x56 give 0xFF123456. If fewer
     * than colorCount*3 bytes remain, it returns null and sets status to 1; slots beyond
     * colorCount stay 0.
     */
    public final int[] readColorTable(int colorCount) {
        byte[] rgb = new byte[(colorCount * 3)];
        int[] table = null;
        try {
            this.buffer.get(rgb);
            table = new int[256];
            int index = 0;
            for (int i = 0; i < colorCount; i++) {
                int r = rgb[index] & 255;
                int g = rgb[index + 1] & 255;
                int b = rgb[index + 2] & 255;
                index += 3;
                table[i] = (g << 8) | ((r << 16) | 0xff000000) | b;
            }
        } catch (BufferUnderflowException e) {
            Log.isLoggable(TAG, 3);
            this.header.status = 1;
        }
        return table;
    }

    /**
     * Creates a fresh GifHeader and clears blockBuffer, so nothing from an earlier stream carries
     * over into the next parse.
     */
    public final void setData2(ByteBuffer byteBuffer) {
        this.buffer = null;
        Arrays.fill(this.blockBuffer, (byte) 0);
        this.header = new GifHeader();
        this.blockSize = 0;
        // A read-only view shares content but keeps its own position, so parsing leaves the
        // caller's buffer position unchanged; little-endian order matches GIF's 16-bit fields.
        this.buffer = byteBuffer.asReadOnlyBuffer();
        this.buffer.position(0);
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Skips sub-blocks by reading each length byte and jumping that far, clamped to the limit; it
     * stops on a zero length, which readByte also returns at end of data.
     */
    public final void skipBlock() {
        int i;
        do {
            i = readByte();
            this.buffer.position(Math.min(this.buffer.position() + i, this.buffer.limit()));
        } while (i > 0);
    }
}
