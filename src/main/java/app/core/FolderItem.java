package app.core;

import java.util.List;

/** A titled group of media folders, such as the folders of one storage. */
public final class FolderItem {
    public final int type;
    public final String title;
    public List folders;

    public FolderItem(int type, String title, List folders) {
        this.type = type;
        this.title = title;
        this.folders = folders;
    }
}
