/*
 * Stores Crashlytics per-session metadata as JSON files obtained from CrashReportFileStore: custom
 * keys in keys, internal keys in internal-keys, and the user id in user-data. Reads turn any
 * missing, unreadable or malformed file into an empty result, an empty map or null, rather than an
 * error.
 */
package app.core;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

public final class UserMetadataStore {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public final CrashReportFileStore fileStore;

    public UserMetadataStore(CrashReportFileStore crashReportFileStore) {
        this.fileStore = crashReportFileStore;
    }

    /**
     * Each key maps to its value as a string: a JSON null stays null, and numbers or booleans
     * become text, so {"a":1,"b":null} gives a="1", b=null. Malformed input throws JSONException.
     */
    public static HashMap parseJsonMap(String str) throws JSONException {
        JSONObject json = new JSONObject(str);
        HashMap map = new HashMap();
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String next = iterator.next();
            map.put(next, json.isNull(next) ? null : json.optString(next, null));
        }
        return map;
    }

    public final File getInternalKeysFile(String sessionId) {
        return this.fileStore.getSessionFile(sessionId, "internal-keys");
    }

    /**
     * internal picks internal-keys over keys. The empty map returned for a missing or bad file is
     * immutable, unlike the HashMap from a good read.
     */
    public final Map readKeys(String sessionId, boolean internal) {
        HashMap keys;
        File keysFile = internal ? getInternalKeysFile(sessionId) : this.fileStore.getSessionFile(sessionId, "keys");
        if (!keysFile.exists()) {
            return Collections.emptyMap();
        }
        FileInputStream fileInputStream = null;
        try {
            try {
                fileInputStream = new FileInputStream(keysFile);
                keys = parseJsonMap(CommonUtils.streamToString(fileInputStream));
            } catch (Exception e) {
                return Collections.emptyMap();
            }
        } finally {
            CommonUtils.closeOrLog(fileInputStream, "Failed to close user metadata file.");
        }
        return keys;
    }

    public final String readUserId(String sessionId) {
        File sessionFile = this.fileStore.getSessionFile(sessionId, "user-data");
        if (!sessionFile.exists()) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            return null;
        }
        FileInputStream fileInputStream = null;
        try {
            try {
                fileInputStream = new FileInputStream(sessionFile);
                JSONObject json = new JSONObject(CommonUtils.streamToString(fileInputStream));
                // An absent or JSON-null userId gives null, as does a file that is missing or
                // fails to parse.
                String userId = json.isNull("userId") ? null : json.optString("userId", null);
                Log.isLoggable("FirebaseCrashlytics", 3);
                return userId;
            } catch (Exception e) {
                return null;
            }
        } finally {
            CommonUtils.closeOrLog(fileInputStream, "Failed to close user metadata file.");
        }
    }

    /**
     * Writes a session's keys as one JSON object, replacing the file; a failed write deletes the
     * file, so no half-written keys are read back.
     */
    public final void writeKeys(String sessionId, Map keys, boolean internal) {
        File keysFile = internal ? getInternalKeysFile(sessionId) : this.fileStore.getSessionFile(sessionId, "keys");
        java.io.Writer writer = null;
        try {
            // Keys are written as UTF-8, truncating the existing file first.
            writer = new java.io.BufferedWriter(new java.io.OutputStreamWriter(new java.io.FileOutputStream(keysFile), UTF8_CHARSET));
            writer.write(new JSONObject(keys).toString());
            writer.flush();
        } catch (Exception e) {
            // After this delete, readKeys finds no file and returns an empty map.
            keysFile.delete();
        } finally {
            CommonUtils.closeOrLog(writer, "Failed to close key/value metadata file.");
        }
    }
}
