/*
 * Makes sure a named database file exists before the delegate opens it, copying a prepackaged one
 * into place when it is missing. getWritableDatabase and close share the verified flag under the
 * object's lock, so the file check runs once per open cycle and again after each close. An
 * existing file is never overwritten, so the copy happens only while no file sits at the database
 * path.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * An open helper that first copies a prepackaged database (from an asset path, a file or a
 * stream) into place when the database file doesn't exist yet, then opens it through the delegate.
 */
public final class SplitArchive implements ResponseResult {
    public final Context context;
    public final String copyFromAssetPath;
    public final File copyFromFile;
    public final Callable<?> copyFromInputStream;
    public final int databaseVersion;
    public final ResponseResult delegate;
    /**
     * True once the file check has run for the current open; close clears it.
     */
    public boolean verified;

    public SplitArchive(Context context, String copyFromAssetPath, File copyFromFile, Callable<?> copyFromInputStream,
            int databaseVersion, ResponseResult delegate) {
        this.context = context;
        this.copyFromAssetPath = copyFromAssetPath;
        this.copyFromFile = copyFromFile;
        this.copyFromInputStream = copyFromInputStream;
        this.databaseVersion = databaseVersion;
        this.delegate = delegate;
    }

    @Override
    public synchronized SupportDatabase getWritableDatabase() {
        // A failed check throws before verified is set, so the next call tries the copy again.
        if (!verified) {
            verifyDatabaseFile();
            verified = true;
        }
        return delegate.getWritableDatabase();
    }

    @Override
    public synchronized void close() {
        delegate.close();
        verified = false;
    }

    private void verifyDatabaseFile() {
        // Any other kind of delegate, or a null name, skips the copy and opens as usual.
        String name = delegate instanceof DefaultResponseResult ? ((DefaultResponseResult) delegate).name : null;
        if (name == null) {
            return;
        }
        File databaseFile = context.getDatabasePath(name);
        if (databaseFile.exists()) {
            return;
        }
        try {
            copyDatabaseFile(databaseFile);
        } catch (IOException e) {
            // Wrapped unchecked because getWritableDatabase declares no exceptions.
            throw new RuntimeException("Unable to copy database file.", e);
        }
    }

    private void copyDatabaseFile(File destinationFile) throws IOException {
        InputStream input;
        // Only the first non-null source is used: asset path, then file, then the callable.
        if (copyFromAssetPath != null) {
            input = context.getAssets().open(copyFromAssetPath);
        } else if (copyFromFile != null) {
            input = new FileInputStream(copyFromFile);
        } else if (copyFromInputStream != null) {
            try {
                input = (InputStream) copyFromInputStream.call();
            } catch (Exception e) {
                // Also catches the ClassCastException raised when the callable returns something
                // other than an InputStream.
                throw new IOException("inputStreamCallable exception on call", e);
            }
        } else {
            throw new IllegalStateException("copyFromAssetPath, copyFromFile and copyFromInputStream are all null!");
        }
        // The copy goes to a temporary file first, so a failed copy leaves no half-written database.
        File intermediateFile = File.createTempFile("room-copy-helper", ".tmp", context.getCacheDir());
        intermediateFile.deleteOnExit();
        // Both streams close even when reading or writing fails midway.
        try (InputStream in = input; OutputStream out = new FileOutputStream(intermediateFile)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        File parent = destinationFile.getParentFile();
        // The parent folder has to exist for renameTo to succeed.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Failed to create directories for " + destinationFile.getAbsolutePath());
        }
        // renameTo reports failure by returning false, so that is turned into an exception here.
        if (!intermediateFile.renameTo(destinationFile)) {
            throw new IOException("Failed to move intermediate file (" + intermediateFile.getAbsolutePath()
                    + ") to destination (" + destinationFile.getAbsolutePath() + ").");
        }
    }
}
