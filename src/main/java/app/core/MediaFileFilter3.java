package app.core;

import java.io.File;

public class MediaFileFilter3 implements FileItemFilter, java.io.FileFilter {
    /**
     * matches() needs the whole path to fit, so the wildcards at both ends make this a
     * case-sensitive, in-order substring test.
     */
    public static final kotlin.text.Regex PATTERN_VOICE_NOTES = new kotlin.text.Regex(".*WhatsApp.*Voice.*Notes.*");

    @Override
    public boolean acceptItem(FileItem fileItem) {
        if (fileItem != null) {
            String path = fileItem.getPath();
            if (kotlin.text.StringsKt.contains(path, "/ringtones/larkplayer", true) || PATTERN_VOICE_NOTES.matches(path) || kotlin.text.StringsKt.contains(path, "/.trashed-", true)) {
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
