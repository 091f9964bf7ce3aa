package app.core;

import java.io.File;

public class MediaFileFilter3 implements FileItemFilter {
    public static final DatabaseHolder PATTERN_VOICE_NOTES = new DatabaseHolder(".*WhatsApp.*Voice.*Notes.*", 0);

    @Override
    public boolean acceptItem(FileItem fileItem) {
        // A null item throws instead of being rejected.
        if (fileItem != null) {
            String path = fileItem.getPath();
            // Rejects paths containing the ringtone folder or "/.trashed-", and paths matching the
            // voice-notes pattern; every other path is accepted.
            if (TextHelper.contains(path, "/ringtones/larkplayer", true) || PATTERN_VOICE_NOTES.matches(path) || TextHelper.contains(path, "/.trashed-", true)) {
                return false;
            }
            return true;
        }
        Checks.throwParameterIsNull("file");
        throw null;
    }

    @Override
    public final boolean accept(File file) {
        return LazyFactory2.acceptFile(this, file);
    }
}
