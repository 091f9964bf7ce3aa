/*
 * A Reader over an okio BufferedSource that decodes lazily. The first read builds an
 * InputStreamReader on the source's stream, with the charset chosen by TimeoutUtil.bomAwareCharset
 * from the source and the given charset, and every later read goes through it. close marks the
 * reader closed, after which read throws.
 */
package app.core;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okio.BufferedSource;

public final class SourceReader extends Reader {
    public boolean closed;
    public final Charset charset;
    public InputStreamReader reader;
    public final BufferedSource source;

    public SourceReader(BufferedSource bufferedSource, Charset charset) {
        if (bufferedSource == null) {
            Intrinsics.throwParameterIsNullNPE("source");
            throw null;
        }
        if (charset == null) {
            Intrinsics.throwParameterIsNullNPE("charset");
            throw null;
        }
        this.source = bufferedSource;
        this.charset = charset;
    }

    @Override // java.io.Reader, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.closed = true;
        InputStreamReader inputStreamReader = this.reader;
        // Closing the InputStreamReader also closes the stream under it, so the source is closed
        // directly only when no read has happened.
        if (inputStreamReader != null) {
            inputStreamReader.close();
        } else {
            this.source.close();
        }
    }

    @Override // java.io.Reader
    public final int read(char[] buffer, int offset, int length) throws IOException {
        if (buffer == null) {
            Intrinsics.throwParameterIsNullNPE("cbuf");
            throw null;
        }
        if (this.closed) {
            throw new IOException("Stream closed");
        }
        InputStreamReader inputStreamReader = this.reader;
        // Building the reader here puts off the charset choice until the first read.
        if (inputStreamReader == null) {
            inputStreamReader = new InputStreamReader(this.source.inputStream(), TimeoutUtil.bomAwareCharset(this.source, this.charset));
            this.reader = inputStreamReader;
        }
        return inputStreamReader.read(buffer, offset, length);
    }
}
