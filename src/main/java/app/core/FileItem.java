package app.core;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

/** A file or folder seen by a media scan, whether reached by path or through a document tree. */
public interface FileItem {
    String getPath();

    String getName();

    FileItem getParent();

    boolean isHidden();

    long getSize();

    long getLastModified();

    boolean isDirectory();

    boolean isFile();

    String getAbsolutePath();

    /** What the scan found the item to be: 0 unknown, otherwise the media type it was given. */
    int getMediaType();

    void setMediaType(int mediaType);

    boolean isReadable();

    /** 0 for a visible item, otherwise why it is hidden from the scan. */
    int getHiddenLevel();

    Uri toUri();

    /** The items in this folder. */
    ArrayList listChildren();

    /** The folder's path, which names it in the scan filters. */
    default String getFolderName() {
        return getPath();
    }

    default boolean exists() {
        return new File(getPath()).exists();
    }

    default long length() {
        return getSize();
    }

    /** The file uri, which keys the scanned files as media ids are keyed. */
    default Object getFile() {
        return toUri();
    }
}
