/*
 * Builds, once at class load, a shared list of supported audio file extensions and a map from each
 * extension to its codec configuration. Subclasses supply the format code, preparation from a file
 * and the parameter array. Both static collections are filled before any subclass code can read
 * them.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class AudioFormatRegistry {
    public static final ArrayList<String> extensions;
    public static final HashMap<String, AudioCodec> codecsByExtension;
    public File file;

    public abstract int getFormat();

    public abstract void prepare(File file) throws IOException;

    public abstract int[] getParameters();

    static {
        AudioCodec[] audioCodecArr = new AudioCodec[4];
        audioCodecArr[0] = new CodecConfig(0);
        // Value unused.
        int[] codecTable = AudioCodecTables.VALUES;
        audioCodecArr[1] = new CodecConfig(2);
        audioCodecArr[2] = new CodecConfig(3);
        audioCodecArr[3] = new CodecConfig(1);
        extensions = new ArrayList();
        codecsByExtension = new HashMap();
        // Codec types are visited in array order 0, 2, 3, 1, so extensions ends up as aac, m4a,
        // mp3, wav, 3gpp, 3gp, amr, and each of those keys maps to the codec that produced it; any
        // type other than 0, 1 or 2 gets wav.
        for (int i = 0; i < 4; i++) {
            AudioCodec audioCodec = audioCodecArr[i];
            String[] strArr;
            switch (((CodecConfig) audioCodec).type) {
                case 0:
                    strArr = new String[]{"aac", "m4a"};
                    break;
                case 1:
                    strArr = new String[]{"3gpp", "3gp", "amr"};
                    break;
                case 2:
                    strArr = new String[]{"mp3"};
                    break;
                default:
                    strArr = new String[]{"wav"};
                    break;
            }
            for (String str : strArr) {
                extensions.add(str);
                codecsByExtension.put(str, audioCodec);
            }
        }
    }
}
