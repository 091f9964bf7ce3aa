/*
 * Helpers for playlist files and the media they point at. The static block registers a
 * ConnectedCallback with the playback manager's listener list, and sharedInstance holds a function
 * for that callback to run. persistUriPermission keeps read and write access to a uri's parent.
 * parseMediaInfo turns one uri string into a success wrapper or a coded error.
 * handleIntentPlaylist starts background loading of a playlist uri carried in an intent.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PlaylistFiles {

    static {
        ConnectedCallback connectedCallback = new ConnectedCallback();
        ArrayList arrayList = PlaybackManager2.connectionListeners;
        // The contains check stops a listener equal to one already in the list from being added
        // again.
        if (!arrayList.contains(connectedCallback)) {
            arrayList.add(connectedCallback);
        }
    }

    public static List pendingFiles;
    /** Runs once when the playback service connects (see ConnectedCallback). */
    public static kotlin.jvm.functions.Function0 sharedInstance;

    public static final void persistUriPermission(ContentResolver contentResolver, String str, Set<String> set) {
        Uri uri = Uri.parse(str);
        // The segment is encoded because the input string holds it in encoded form, which the
        // replacement below must match.
        String encode = Uri.encode(uri.getLastPathSegment());
        // Drops the last path segment so the permission is taken on the parent uri
        String parentUriString = StringUtils.replace(str, File.separator + encode, "");
        if (!set.contains(parentUriString)) {
            Uri parse = Uri.parse(parentUriString);
            contentResolver.takePersistableUriPermission(parse, 3);
            set.add(parentUriString);
        }
    }

    public static PlaylistParseResult parseMediaInfo(Context context, String str) {
        if (context == null) {
            RuntimeChecks.throwParameterIsNullException("context");
            throw null;
        }
        try {
            // Error codes are 0 for an empty uri, 6 for no file path, 5 for a missing file, 1 to 3
            // for missing duration, width and height, and 4 for any thrown exception, including
            // bad number text.
            if (str != null && str.length() != 0) {
                Uri parse = Uri.parse(str);
                String filePath = UriUtils.getFilePath(parse, context);
                if (filePath != null && filePath.length() != 0) {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        return new PlaylistParseError(str, "file path " + file.getPath() + " not exist", 5);
                    }
                    Uri fromFile = Uri.fromFile(file);
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                    // Metadata is read from the original uri, while the wrapper below is keyed by
                    // the file uri.
                    mediaMetadataRetriever.setDataSource(context, parse);
                    String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                    if (extractMetadata == null) {
                        return new PlaylistParseError(str, "duration is null", 1);
                    }
                    long parseLong = Long.parseLong(extractMetadata);
                    String extractMetadata2 = mediaMetadataRetriever.extractMetadata(18);
                    if (extractMetadata2 == null) {
                        return new PlaylistParseError(str, "width is null", 2);
                    }
                    int parseInt = Integer.parseInt(extractMetadata2);
                    String extractMetadata3 = mediaMetadataRetriever.extractMetadata(19);
                    if (extractMetadata3 == null) {
                        return new PlaylistParseError(str, "height is null", 3);
                    }
                    int parseInt2 = Integer.parseInt(extractMetadata3);
                    MediaWrapper mediaWrapper = new MediaWrapper(fromFile.toString());
                    mediaWrapper.mediaType = 0;
                    mediaWrapper.setDuration(parseLong);
                    mediaWrapper.width = parseInt;
                    mediaWrapper.height = parseInt2;
                    mediaWrapper.fileSize = file.length();
                    mediaWrapper.lastModified = file.lastModified();
                    // Keeps the original uri, since the wrapper's own uri is the file one.
                    mediaWrapper.contentUri = parse;
                    mediaWrapper.webUrl = "pls_parse";
                    return new PlaylistParseSuccess(mediaWrapper, str);
                    } finally {
                        // Runs on every return after the retriever is created, including the error
                        // returns for missing metadata.
                        mediaMetadataRetriever.release();
                    }
                }

                return new PlaylistParseError(str, "file path is null", 6);
            }

            return new PlaylistParseError(str, "uriString is null", 0);
        } catch (Throwable th) {
            SystemUtils.reportCaughtException(th);

            return new PlaylistParseError(str, th.getMessage(), 4);
        }
    }

    public static boolean hasPlaylistFileUri(Bundle bundle) {
        // A null bundle gives false.
        return bundle != null && bundle.containsKey("play_list_file_uri_v2");
    }

    public static void handleIntentPlaylist(Context context, Intent intent) {
        if (context == null) {
            RuntimeChecks.throwParameterIsNullException("context");
            throw null;
        }
        if (intent == null) {
            RuntimeChecks.throwParameterIsNullException("intent");
            throw null;
        }
        String stringExtra = intent.getStringExtra("play_list_file_uri_v2");
        if (stringExtra == null) {
            return;
        }
        // Intents without the extra do nothing; otherwise loading runs on a new scope over the
        // background dispatcher.
        AppUtils4.launchCoroutine(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(AppDispatchers.background), null, 0, new PlaylistLoadContinuation(context, stringExtra, null), 3);
    }
}
