package app.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Reads the distribution channel that was written into the installed APK's signing block, as a
 * JSON entry {"channel": ...} under its own id. Null when the APK carries none.
 */
public final class ChannelReader {
    public static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String SIGNING_BLOCK_MAGIC = "APK Sig Block 42";

    private ChannelReader() {
    }

    public static String getChannel(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        if (apkPath == null) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            long centralDirectoryOffset = NavigationUtils.findZipEndOfCentralDirectory(apk).centralDirectoryOffset;
            // The block ends right before the central directory with its size and magic.
            if (centralDirectoryOffset < 32) {
                return null;
            }
            apk.seek(centralDirectoryOffset - 24);
            long sizeInFooter = Long.reverseBytes(apk.readLong());
            byte[] magic = new byte[16];
            apk.readFully(magic);
            if (!SIGNING_BLOCK_MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))) {
                return null;
            }
            long blockStart = centralDirectoryOffset - sizeInFooter - 8;
            if (blockStart < 0) {
                return null;
            }
            apk.seek(blockStart);
            if (Long.reverseBytes(apk.readLong()) != sizeInFooter) {
                return null;
            }
            long position = blockStart + 8;
            long pairsEnd = centralDirectoryOffset - 24;
            // Each pair: its length (8 bytes, covering the id), its id (4 bytes), its value.
            while (position + 12 <= pairsEnd) {
                apk.seek(position);
                long length = Long.reverseBytes(apk.readLong());
                if (length < 4 || position + 8 + length > pairsEnd) {
                    return null;
                }
                int id = Integer.reverseBytes(apk.readInt());
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[(int) (length - 4)];
                    apk.readFully(value);
                    return new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", null);
                }
                position += 8 + length;
            }
        } catch (IOException | JSONException | RuntimeException e) {
            return null;
        }
        return null;
    }
}
