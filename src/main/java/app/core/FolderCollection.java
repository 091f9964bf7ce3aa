package app.core;

import java.util.ArrayList;

/** The media folders found among a list of media, in the order their first media came. */
public final class FolderCollection extends ArrayList<MediaFolderItem> {
    public int getCount() {
        return size();
    }
}
