package app.core;

import java.util.Locale;

/** File name extensions, lower-cased; a name without a dot has none. */
public final class FileNames {
    private FileNames() {
    }

    /** The extension with its dot, e.g. ".mp3" for "Song.MP3", or "" when there is none. */
    public static String getExtensionWithDot(String name) {
        if (name == null) {
            return "";
        }
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return name.substring(dot).toLowerCase(Locale.ROOT);
    }

    public static String getExtension(String name) {
        return getExtensionWithDot(name);
    }

    /** The extension without its dot, e.g. "mp3", or "" when there is none. */
    public static String getExtensionWithoutDot(String name) {
        String extension = getExtensionWithDot(name);
        return extension.isEmpty() ? extension : extension.substring(1);
    }
}
