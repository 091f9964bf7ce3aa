/*
 * Adapts a java.io.File to the FileItem that media scans walk, answering each query by reading the
 * file system at call time. The only state kept besides the file is mediaType, which the scan sets
 * and reads back. Parents and children come back as new FileHandle wrappers.
 */
package app.core;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

/** A FileItem over a java.io.File. */
public final class FileHandle implements FileItem {
    public final File file;
    /**
     * Starts at 0, which FileItem reads as unknown until the scan sets a type.
     */
    public int mediaType;

    public FileHandle(File file) {
        this.file = file;
    }

    @Override
    public String getPath() {
        return file.getPath();
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public FileItem getParent() {
        File parent = file.getParentFile();
        // A root or a bare name has no parent file, so this returns null.
        return parent == null ? null : new FileHandle(parent);
    }

    @Override
    public boolean isHidden() {
        return file.isHidden();
    }

    @Override
    public long getSize() {
        return file.length();
    }

    @Override
    public long getLastModified() {
        return file.lastModified();
    }

    @Override
    public boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public boolean isFile() {
        return file.isFile();
    }

    @Override
    public String getAbsolutePath() {
        return file.getAbsolutePath();
    }

    @Override
    public int getMediaType() {
        return mediaType;
    }

    @Override
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public boolean isReadable() {
        return file.canRead();
    }

    @Override
    public int getHiddenLevel() {
        // Only two levels come from here: 1 for a hidden file, 0 otherwise.
        return file.isHidden() ? 1 : 0;
    }

    @Override
    public Uri toUri() {
        return Uri.fromFile(file);
    }

    @Override
    public ArrayList listChildren() {
        ArrayList<FileItem> children = new ArrayList<>();
        // listFiles gives null for a non-folder or an unreadable folder, which yields an empty
        // list.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                children.add(new FileHandle(child));
            }
        }
        return children;
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    public Object getFile() {
        // Gives the File itself, not the uri of the interface default, so scans keyed by getFile
        // see File keys here.
        return file;
    }
}
