package app.core;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Reads the per-frame gains of an audio file, picking the reader by the file's extension.
 */
public final class AudioDecoder {

    private AudioDecoder() {
    }

    /**
     * Returns null when the path is null or its extension has no reader.
     */
    public static AudioFormatRegistry decode(String path) throws IOException {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        String name = file.getName().toLowerCase(Locale.US);
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        AudioCodec codec = AudioFormatRegistry.codecsByExtension.get(name.substring(dot + 1));
        if (codec == null) {
            return null;
        }
        AudioFormatRegistry soundFile = codec.create();
        soundFile.file = file;
        soundFile.prepare(file);
        return soundFile;
    }
}
