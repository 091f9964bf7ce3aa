package app.core;

/** Decides whether a scanned file may become a media of the library. */
public interface FileItemFilter {
    boolean acceptItem(FileItem fileItem);
}
