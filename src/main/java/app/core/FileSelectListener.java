package app.core;

/** Where the feedback file row sends its clicks: the page that picks and removes the files. */
public interface FileSelectListener {
}
