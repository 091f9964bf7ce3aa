/*
 * Streams bytes from a local file for a media3 data source. open() resolves the URI path to a
 * read-only RandomAccessFile, seeks to the requested position and works out how many bytes remain.
 * read() hands out chunks capped by that count, and close() releases the file. The opened flag
 * pairs the transferStarted call in open() with a single transferEnded call in close(), so
 * listeners see one end for each start. Failures at each stage are rethrown as
 * FileDataSourceException carrying an error code.
 */
package app.core;

import androidx.media3.datasource.BaseDataSource;

import androidx.media3.datasource.DataSpec;

import android.net.Uri;
import android.text.TextUtils;


import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Objects;

public final class FileDataSource extends BaseDataSource {
    public RandomAccessFile file;
    public boolean opened;
    /**
     * Counts down as read() consumes data; once it reaches zero, read() reports end of input with
     * -1.
     */
    public long bytesRemaining;
    public Uri uri;

    public FileDataSource(boolean isNetwork) {
        super(isNetwork);
    }

    @Override
    public final void close() throws androidx.media3.datasource.FileDataSource.FileDataSourceException {
        this.uri = null;
        try {
            try {
                RandomAccessFile randomAccessFile = this.file;
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException e) {
                throw new androidx.media3.datasource.FileDataSource.FileDataSourceException(e, 2000);
            }
        } finally {
            // Runs in finally, so the file reference is dropped and the transfer is ended even
            // when closing the file throws.
            this.file = null;
            if (this.opened) {
                this.opened = false;
                transferEnded();
            }
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final long open(DataSpec dataSpec) throws androidx.media3.datasource.FileDataSource.FileDataSourceException {
        Uri uri = dataSpec.uri;
        long position = dataSpec.position;
        this.uri = uri;
        transferInitializing(dataSpec);
        RandomAccessFile randomAccessFile;
        try {
            randomAccessFile = new RandomAccessFile(Objects.requireNonNull(uri.getPath()), "r");
        } catch (FileNotFoundException e) {
            // A URI with a query or fragment usually means the path was built from a string
            // containing '?' or '#', so this case gets its own message and code instead of a plain
            // not-found error.
            if (!TextUtils.isEmpty(uri.getQuery()) || !TextUtils.isEmpty(uri.getFragment())) {
                throw new androidx.media3.datasource.FileDataSource.FileDataSourceException(String.format("uri has query and/or fragment, which are not supported. Did you call Uri.parse() on a string containing '?' or '#'? Use Uri.fromFile(new File(path)) to avoid this. path=%s,query=%s,fragment=%s", uri.getPath(), uri.getQuery(), uri.getFragment()), e, 1004);
            }
            int errorCode;
            // On API 21 and later, the cause of the FileNotFoundException is checked to tell a
            // permission failure apart from a missing file.
            if (AndroidAudio.SDK_INT >= 21 && FileDataSourceApi21.isPermissionError(e.getCause())) {
                errorCode = 2006;
            } else {
                errorCode = 2005;
            }
            throw new androidx.media3.datasource.FileDataSource.FileDataSourceException(e, errorCode);
        } catch (SecurityException e) {
            throw new androidx.media3.datasource.FileDataSource.FileDataSourceException(e, 2006);
        } catch (RuntimeException e) {
            throw new androidx.media3.datasource.FileDataSource.FileDataSourceException(e, 2000);
        }
        this.file = randomAccessFile;
        long length;
        try {
            randomAccessFile.seek(position);
            length = dataSpec.length;
            // A length of -1 means read to the end. For example, a 1000-byte file opened at
            // position 200 gives 800 bytes remaining.
            if (length == -1) {
                length = this.file.length() - position;
            }
            this.bytesRemaining = length;
        } catch (IOException e) {
            throw new androidx.media3.datasource.FileDataSource.FileDataSourceException(e, 2000);
        }
        // A position past the end makes the length negative, for example position 1200 in a
        // 1000-byte file gives -200, and this is rejected before the source is marked opened.
        if (length < 0) {
            throw new androidx.media3.datasource.FileDataSource.FileDataSourceException(null, null, 2008);
        }
        this.opened = true;
        transferStarted(dataSpec);
        return this.bytesRemaining;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws androidx.media3.datasource.FileDataSource.FileDataSourceException {
        // A zero-length request returns 0 before the end-of-input check, so an empty read never
        // reports -1.
        if (length == 0) {
            return 0;
        }
        long remaining = this.bytesRemaining;
        if (remaining == 0) {
            return -1;
        }
        int read;
        try {
            RandomAccessFile randomAccessFile = this.file;
            int sdkInt = AndroidAudio.SDK_INT;
            // The cast is within int range because the minimum never exceeds length. If the file
            // yields -1, bytesRemaining is left unchanged and -1 is passed back to the caller.
            read = randomAccessFile.read(buffer, offset, (int) Math.min(remaining, length));
        } catch (IOException e) {
            throw new androidx.media3.datasource.FileDataSource.FileDataSourceException(e, 2000);
        }
        if (read > 0) {
            this.bytesRemaining -= read;
            bytesTransferred(read);
        }
        return read;
    }
}
