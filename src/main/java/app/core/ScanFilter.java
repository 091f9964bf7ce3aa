package app.core;

/**
 * Decides which files and folders a media scan visits. By default everything is visited except
 * hidden items (whose names start with a dot); subclasses narrow this down in accept2.
 */
public abstract class ScanFilter {
    public boolean accept(FileItem file) {
        return accept2(file);
    }

    public boolean accept2(FileItem file) {
        if (file == null) {
            return false;
        }
        String name = file.getName();
        return name == null || !name.startsWith(".");
    }
}
