package app.core;

import java.util.ArrayList;

/**
 * The folders that the user hid from the library, kept per media type (1 for audio) as a saved
 * list of paths; the audio folder scanner leaves the audio ones out.
 */
public final class HiddenFolders {

    private HiddenFolders() {
    }

    private static String key(int mediaType) {
        return mediaType == 1 ? "key_user_add_hide_audio_folder" : "key_user_add_hide_video_folder";
    }

    public static void setHidden(int mediaType, String folderPath, boolean hidden) {
        ArrayList folders = AppPrefs.getFolderFilter(key(mediaType));
        if (hidden) {
            folders.add(folderPath);
        } else {
            folders.remove(folderPath);
        }
        AppPrefs.saveUniqueList(key(mediaType), folders);
    }
}
