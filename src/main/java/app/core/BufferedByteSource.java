package app.core;

import okio.Buffer;

import okio.ByteString;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * A Source with its own Buffer that can also be read as a ReadableByteChannel. Callers of the
 * methods declaring EOFException must handle running out of input.
 */
public interface BufferedByteSource
        extends Source,
        ReadableByteChannel {
    Buffer buffer();

    ByteString readByteString(long byteCount);

    String readUtf8(long byteCount) throws EOFException;

    long readAll(Buffer sink);

    long readDecimalLong() throws EOFException;

    long readHexadecimalLong() throws EOFException;

    boolean request(long byteCount);

    void require(long byteCount) throws EOFException;

    byte readByte();

    BufferedByteSource peek();

    String peekString(long byteCount);

    void readFully(byte[] sink) throws EOFException;

    boolean exhausted();

    int select(okio.Options options);

    String readUtf8Line() throws EOFException;

    long readLong() throws EOFException;

    short readShort() throws EOFException;

    int readInt();

    void copyTo(Buffer out, long byteCount);

    void skip(long byteCount);

    long indexOfByteString(ByteString bytes);

    int bufferSize();

    String readString(Charset charset);
}
